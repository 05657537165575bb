/*
 * Supplies a new CacheManager each time get() runs, pulling the context, settings and cache store
 * from their providers in that order. The clock provider is fixed at construction and also queried
 * on every call.
 */
package app.di;

import android.content.Context;

public final class ComponentFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<AppSettings> settingsProvider;
    public final Provider<CacheStore> cacheProvider;
    public final Provider<Clock> clockProvider;

    public ComponentFactory(
            Provider contextProvider,
            Provider settingsProvider,
            ProviderModule cacheProvider) {
        // Not a constructor argument: every instance uses the holder's single INSTANCE.
        this.clockProvider = ClockFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        AppSettings settings = settingsProvider.get();
        CacheStore cache = cacheProvider.get();
        // The clock is resolved but not handed to CacheManager.
        clockProvider.get();
        return new CacheManager(context, settings, cache);
    }
}
