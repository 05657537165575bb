/*
 * Has the shape of a Koin definition: it fetches a ClockProvider2 from the scope and hands it to a
 * new MonotonicClockSource.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Resolves the clock provider from the scope and builds a ClockSource.
public final class HandlerFactory2
        extends Lambda
        implements Function2 {
    public static final HandlerFactory2 INSTANCE = new HandlerFactory2();

    public HandlerFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // Uses the default, unqualified ClockProvider2 definition. If that definition is missing
        // or the result has another type, invoke throws instead of returning.
        return new MonotonicClockSource((ClockProvider2) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider2.class), null, null));
    }
}
