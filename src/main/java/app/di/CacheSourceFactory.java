/*
 * Every call to invoke ignores the Koin scope and parameters and builds a new, empty CacheSource.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's CacheSource binding (see CacheSource: nothing looks it up).
 */
public final class CacheSourceFactory extends Lambda<CacheSource> implements Function2<Scope, ParametersHolder, CacheSource> {
    /**
     * The lambda holds no state, so this one shared instance can be reused.
     */
    public static final CacheSourceFactory INSTANCE = new CacheSourceFactory();

    public CacheSourceFactory() {
        // Arity 2 matches Function2's two arguments, the scope and the parameters.
        super(2);
    }

    @Override
    public final CacheSource invoke(Scope scope, ParametersHolder parameters) {
        return new CacheSource();
    }
}
