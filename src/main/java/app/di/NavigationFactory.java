package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's NavigationSource binding (see NavigationSource: nothing calls a member of it).
 */
public final class NavigationFactory extends Lambda<NavigationSource> implements Function2<Scope, ParametersHolder, NavigationSource> {
    public static final NavigationFactory INSTANCE = new NavigationFactory();

    public NavigationFactory() {
        super(2);
    }

    @Override
    public final NavigationSource invoke(Scope scope, ParametersHolder parameters) {
        return new NavigationSource();
    }
}
