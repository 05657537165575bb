/*
 * A ServiceProvider that builds its delegate once per instance from a new ServiceModule wrapped in
 * a ServiceFactory, and forwards get() to that delegate.
 */
package app.di;

public final class ProviderSingleton implements ServiceProvider {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    public final ServiceProvider provider;

    public ProviderSingleton() {
        ServiceModule module = new ServiceModule();
        ServiceFactory factory = new ServiceFactory(module);
        this.provider = ContainerHelpers.createProvider(factory);
    }

    @Override
    public final ServiceInstance get() {
        // The cast requires the delegate to yield a ServiceInstance.
        return (ServiceInstance) this.provider.get();
    }
}
