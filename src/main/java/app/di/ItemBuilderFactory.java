/*
 * Koin definition lambda: each invoke builds a new ItemBuilder and reads neither the scope nor the
 * parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's ItemBuilder binding (see ItemBuilder: nothing looks it up).
 */
public final class ItemBuilderFactory extends Lambda<ItemBuilder> implements Function2<Scope, ParametersHolder, ItemBuilder> {
    public static final ItemBuilderFactory INSTANCE = new ItemBuilderFactory();

    public ItemBuilderFactory() {
        // Lambda's arity of 2 matches the two arguments of Function2, the scope and the
        // parameters.
        super(2);
    }

    @Override
    public final ItemBuilder invoke(Scope scope, ParametersHolder parameters) {
        return new ItemBuilder();
    }
}
