/*
 * Koin calls the shared INSTANCE with the resolving scope and its parameters; invoke reads neither
 * and builds a new DisplayHolder on every call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's DisplayHolder binding (see DisplayHolder: nothing looks it up).
 */
public final class DisplayFactory extends Lambda<DisplayHolder> implements Function2<Scope, ParametersHolder, DisplayHolder> {
    public static final DisplayFactory INSTANCE = new DisplayFactory();

    public DisplayFactory() {
        // Arity 2 matches Function2: the scope and the parameters holder.
        super(2);
    }

    @Override
    public final DisplayHolder invoke(Scope scope, ParametersHolder parameters) {
        return new DisplayHolder();
    }
}
