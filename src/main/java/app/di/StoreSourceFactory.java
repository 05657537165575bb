/*
 * Koin definition that builds a new StoreSource on each call and reads nothing from the scope or
 * the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's StoreSource binding (see StoreSource: nothing looks it up).
 */
public final class StoreSourceFactory extends Lambda<StoreSource> implements Function2<Scope, ParametersHolder, StoreSource> {
    public static final StoreSourceFactory INSTANCE = new StoreSourceFactory();

    public StoreSourceFactory() {
        // Arity 2: the scope and the parameters holder.
        super(2);
    }

    @Override
    public final StoreSource invoke(Scope scope, ParametersHolder parameters) {
        // A new StoreSource on every call; its constructor needs nothing.
        return new StoreSource();
    }
}
