/*
 * Koin calls the shared INSTANCE with the resolving scope and its parameters; invoke reads neither
 * and builds a new ProfileHolder on every call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's ProfileHolder binding (see ProfileHolder: nothing looks it up).
 */
public final class EnvironmentFactory extends Lambda<ProfileHolder> implements Function2<Scope, ParametersHolder, ProfileHolder> {
    public static final EnvironmentFactory INSTANCE = new EnvironmentFactory();

    public EnvironmentFactory() {
        // Arity 2 matches Function2: the scope and the parameters holder.
        super(2);
    }

    @Override
    public final ProfileHolder invoke(Scope scope, ParametersHolder parameters) {
        return new ProfileHolder();
    }
}
