/*
 * Process-wide singleton that wraps a provider built from a ServiceFactory over a new
 * ServiceCache, and returns what that provider supplies.
 */
package app.di;

public final class SharedInstance implements ServiceProvider {
    public static final SharedInstance INSTANCE = new SharedInstance();
    public final ServiceProvider delegate;

    public SharedInstance() {
        this.delegate = ContainerHelpers.createProvider(new ServiceFactory(new ServiceCache()));
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the delegate supplies anything other than a
        // FeatureGate.
        return (FeatureGate) this.delegate.get();
    }
}
