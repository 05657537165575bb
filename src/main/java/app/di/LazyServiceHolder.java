/*
 * Process-wide holder whose provider comes from MetricsLoggerImpl.singleton around a
 * FactoryWrapper over a new ServiceFactory. getService delegates to that provider.
 */
package app.di;

public final class LazyServiceHolder implements ServiceProvider {
    public static final LazyServiceHolder instance = new LazyServiceHolder();
    public final ServiceProvider provider;

    public LazyServiceHolder() {
        ServiceFactory factory = new ServiceFactory();
        FactoryWrapper wrapper = new FactoryWrapper(factory);
        provider = MetricsLoggerImpl.singleton(wrapper);
    }

    /**
     * Casts the provided object to ServiceInstance and starts it. Any other type throws
     * ClassCastException.
     */
    public static void startService() {
        ((ServiceInstance) instance.provider.getService()).start();
    }

    @Override
    public final Object getService() {
        return provider.getService();
    }
}
