package app.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/*
 * The Koin names the usage worker's inject lambdas (dralalio.launcher.usage.DialogRendererProvider) use:
 * BeanDefinitionHolder is Koin's KoinScopeComponent (a component with its own scope), TypeTokens.typeKey
 * a class's KClass, `koin` a component's Koin and `get(qualifier, typeKey, parameters)` Scope.get with
 * its arguments in Koin's order.
 */
typealias BeanDefinitionHolder = KoinScopeComponent

object TypeTokens {
    fun <T : Any> typeKey(type: Class<T>): KClass<T> = type.kotlin
}

val KoinComponent.koin get() = getKoin()

fun <T> Scope.get(qualifier: Qualifier?, typeKey: KClass<*>, parameters: ParametersDefinition?): T =
    get(typeKey, qualifier, parameters)
