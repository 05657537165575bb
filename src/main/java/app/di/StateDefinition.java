/*
 * Koin definition that returns a new LayoutRepository each time it is invoked, using neither the
 * scope nor the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's LayoutRepository binding (see LayoutRepository: nothing looks it up).
 */
public final class StateDefinition extends Lambda<LayoutRepository> implements Function2<Scope, ParametersHolder, LayoutRepository> {
    public static final StateDefinition INSTANCE = new StateDefinition();

    public StateDefinition() {
        // Arity 2, matching Function2's scope and parameters holder.
        super(2);
    }

    @Override
    public final LayoutRepository invoke(Scope scope, ParametersHolder parameters) {
        // A fresh instance on every call, because the constructor takes no arguments.
        return new LayoutRepository();
    }
}
