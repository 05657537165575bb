/*
 * Supplies values through the shared INSTANCE, whose getValue returns the result of create() on
 * the Provider2 obtained from ProviderRegistry.provider's supplier.
 */
package app.di;

import java.util.List;

public final class DefaultValueProvider implements ValueSupplier {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    @Override
    public final Object getValue() {
        List<String> list = SkuHolder.skus;
        return ((Provider2) ProviderRegistry.provider.supplier.getValue()).create();
    }
}
