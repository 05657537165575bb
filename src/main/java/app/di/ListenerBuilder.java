/*
 * Koin calls invoke with the scope and parameters; it reads neither, and each call returns a new
 * ListenerHolder2.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's ListenerHolder2 binding (see ListenerHolder2: nothing looks it up).
 */
public final class ListenerBuilder extends Lambda<ListenerHolder2> implements Function2<Scope, ParametersHolder, ListenerHolder2> {
    /**
     * One shared instance serves as the definition, since the lambda holds no state.
     */
    public static final ListenerBuilder INSTANCE = new ListenerBuilder();

    public ListenerBuilder() {
        super(2);
    }

    @Override
    public final ListenerHolder2 invoke(Scope scope, ParametersHolder parameters) {
        return new ListenerHolder2();
    }
}
