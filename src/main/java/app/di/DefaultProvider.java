package app.di;

import java.util.List;

public final class DefaultProvider implements ValueSupplier {

    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override public final Object provideValue() {
        // Reading the registry makes sure it is initialized first.
        List suppliers = SupplierRegistry.suppliers;
        return ProviderSingleton.INSTANCE.getProvider().getPurchaseFlow();
    }
}
