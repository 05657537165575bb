/*
 * A shared singleton whose get returns the storage of the entry point that ServiceLocator.locator
 * currently holds.
 */
package app.di;

import java.util.List;

public final class DefaultSupplier implements ValueSupplier {
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        List<VersionSpec2> list = SkuHolder.items;
        AppEntryPoint aep = ServiceLocator.locator.get();
        return aep.storage();
    }
}
