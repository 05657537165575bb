/*
 * Provider that builds a new Dispatcher3 on every get call from seven injected providers.
 */
package app.di;

import dralalio.launcher.usage.ConfigProvider;

public final class CompositeProvider2 implements Provider {
    public final Provider configProvider;
    public final Provider dispatcherProvider;
    public final Provider networkProvider;
    public final Provider rootProvider;
    public final Provider sessionProvider;
    public final Provider storageProvider;
    public final Provider cacheProvider;

    /**
     * Parameters are stored by name rather than by position. The config provider is typed as
     * ConfigProvider here but kept as a plain Provider.
     */
    public CompositeProvider2(Provider rootProvider, ConfigProvider configProvider, Provider sessionProvider, Provider storageProvider, Provider networkProvider, Provider dispatcherProvider, Provider cacheProvider) {
        this.rootProvider = rootProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Config and storage are wrapped with DoubleCheck.asLazy, so they are resolved only when
        // Dispatcher3 first asks for them. The other five are fetched at once and cast, and a
        // provider that returns the wrong type throws ClassCastException.
        return new Dispatcher3((FileManager) this.rootProvider.get(), DoubleCheck.asLazy(this.configProvider), (AssetPackEngine) this.sessionProvider.get(), DoubleCheck.asLazy(this.storageProvider), (NetworkClient) this.networkProvider.get(), (TaskDispatcher) this.dispatcherProvider.get(), (CacheManager) this.cacheProvider.get());
    }
}
