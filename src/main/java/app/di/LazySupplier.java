/*
 * Supplies values from a delegate that Memoizer.memoize builds around a ServiceFactory created
 * with a new SettingsActivity2. get casts each delegate result to LazyValue, so any other type
 * throws ClassCastException.
 */
package app.di;

public final class LazySupplier implements Supplier {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final Supplier delegate;

    public LazySupplier() {
        SettingsActivity2 settings = new SettingsActivity2();
        ServiceFactory factory = new ServiceFactory(settings);
        delegate = Memoizer.memoize(factory);
    }

    @Override
    public final Object get() {
        return (LazyValue) delegate.get();
    }
}
