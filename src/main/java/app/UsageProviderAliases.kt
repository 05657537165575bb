package app

/*
 * The names the usage worker's Koin inject lambdas (dralalio.launcher.usage.DialogRendererProvider) give
 * kotlin's lambda classes: LambdaBase is kotlin's Lambda (its arity), NullaryFunction its Function0.
 */
typealias LambdaBase<R> = kotlin.jvm.internal.Lambda<R>

typealias NullaryFunction<R> = () -> R
