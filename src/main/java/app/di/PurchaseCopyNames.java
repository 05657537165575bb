package app.di;

import kotlin.jvm.functions.Function2;

/*
 * kotlin's Function2 under the name SimilarAppsSaveContinuation (PurchaseManager's save body) implements:
 * the body is started as a two-argument suspend function (its scope and its completion).
 * The same for kotlin's Lambda, Function1 and Unit under EmailDialogInit's names.
 */
interface PairInt extends Function2<Object, Object, Object> {
}

/** kotlin's Lambda (a function object of the given arity), as EmailDialogInit extends it. */
abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}

/** kotlin's Function1, as EmailDialogInit implements it. */
interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}

/** kotlin's Unit, what EmailDialogInit returns. */
final class NoValue {
    static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoValue() {
    }
}
