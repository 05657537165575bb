/*
 * Supplies a fixed coroutine scope to Koin: the scope given at construction is stored, and every
 * invoke hands back that same instance.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CapturedResolver extends Lambda implements Function2 {
    public final CoroutineScope $resolverRef;

    public CapturedResolver(CoroutineScope resolverRef2) {
        // Arity 2 matches the (Scope, ParametersHolder) pair that Koin passes when it runs a
        // definition.
        super(2);
        this.$resolverRef = resolverRef2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts still throw ClassCastException if arguments of other types arrive, even though
        // neither value is used.
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        // Built from the captured scope alone; the resolving scope is not consulted
        return this.$resolverRef;
    }
}
