/*
 * Koin definition lambda that returns a new, empty SecondaryHolder on each invocation and resolves
 * nothing from the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's SecondaryHolder binding (see SecondaryHolder: nothing looks it up).
 */
public final class SecondaryFactory extends Lambda<SecondaryHolder> implements Function2<Scope, ParametersHolder, SecondaryHolder> {
    /**
     * The lambda has no state, so one shared instance serves as the definition.
     */
    public static final SecondaryFactory INSTANCE = new SecondaryFactory();

    public SecondaryFactory() {
        super(2);
    }

    @Override
    public final SecondaryHolder invoke(Scope scope, ParametersHolder parameters) {
        return new SecondaryHolder();
    }
}
