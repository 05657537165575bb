/*
 * Supplies a value by taking the ServiceFactory from ServiceProviders' lazy holder and returning
 * whatever its create method builds.
 */
package app.di;

import java.util.List;

public final class ListProvider implements ValueSupplier {
    public static final ListProvider instance = new ListProvider();
    @Override
    public final Object get() {
        List<?> skus = SkuHolder.skus;
        return ((ServiceFactory) ServiceProviders.LazyServiceHolder.instance.get()).create();
    }
}
