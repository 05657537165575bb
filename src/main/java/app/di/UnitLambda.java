package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Callback that ignores its argument.
public final class UnitLambda extends Lambda implements Function1 {

    /**
     * Shared instance, so callers don't need to allocate a new no-op callback.
     */
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object argument) {
        // Always returns Unit and never reads the argument.
        return Unit.INSTANCE;
    }

}
