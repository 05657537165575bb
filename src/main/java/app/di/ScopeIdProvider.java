/*
 * Supplies the provider singleton's value, read through asLong, cast to int and returned boxed.
 */
package app.di;

import java.util.List;

public final class ScopeIdProvider implements ValueSupplier {

    public static final ScopeIdProvider instance = new ScopeIdProvider();

    @Override
    public final Object getValue() {
        List executors = DirectExecutor.executors;
        return (int) ProviderSingleton.INSTANCE.get().asLong();
    }

}
