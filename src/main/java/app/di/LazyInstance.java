/*
 * Singleton provider: the constructor hands a ServiceFactory over a new FlagHolder to
 * ContainerHelpers.lazy, and get returns that delegate's value cast to FlagProvider.
 */
package app.di;

public final class LazyInstance implements ServiceProvider {
    public static final LazyInstance INSTANCE = new LazyInstance();
    public final ServiceProvider delegate;

    public LazyInstance() {
        ServiceFactory serviceFactory = new ServiceFactory(new FlagHolder());
        this.delegate = ContainerHelpers.lazy(serviceFactory);
    }

    @Override
    public final Object get() {
        return (FlagProvider) this.delegate.get();
    }
}
