/*
 * Koin definition lambda that returns a new, empty SearchProvider on each invocation and resolves
 * nothing from the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's SearchProvider binding (see SearchProvider: nothing looks it up).
 */
public final class SearchFactory extends Lambda<SearchProvider> implements Function2<Scope, ParametersHolder, SearchProvider> {
    /**
     * The lambda has no state, so one shared instance serves as the definition.
     */
    public static final SearchFactory INSTANCE = new SearchFactory();

    public SearchFactory() {
        super(2);
    }

    @Override
    public final SearchProvider invoke(Scope scope, ParametersHolder parameters) {
        return new SearchProvider();
    }
}
