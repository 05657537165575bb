package app.di;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.SettingsProvider;

/**
 * Holds one shared instance of each app service. The database passed in is not kept as a field.
 * HomePresenter hands them on, in this order, to the search page (SearchSuggestionsProvider), so
 * their types are the ones that page takes (the item model, the contact search's settings, the
 * launcher config).
 */
public final class ServiceContainer {
    public final AppModule.Dependencies host;
    public final ClockSource2 navigator;
    public final SettingsProvider settings;
    public final Serializer storage;
    public final DeviceInfo prefs;
    public final ModelApi timeSource;
    public final AnalyticsTracker2 executor;
    public final AppLifecycle imageLoader;
    public final ContactSettings cache;
    public final SettingsStore network;
    public final ApiClient2 scheduler;
    public final CacheStore cacheStore;
    public final CacheStore4 analytics;
    public final LauncherConfig resourceHolder;
    public final PermissionChecker eventBus;
    public final SearchEngineCatalog appContext;

    /**
     * Takes seventeen arguments but stores sixteen; the database argument is accepted and dropped,
     * and every other argument is assigned to a field.
     */
    public ServiceContainer(
            AppModule.Dependencies host,
            ClockSource2 navigator,
            SettingsProvider settings,
            Serializer storage,
            DeviceInfo prefs,
            ModelApi timeSource,
            AnalyticsTracker2 executor,
            AppLifecycle imageLoader,
            Database db,
            ContactSettings cache,
            SettingsStore network,
            ApiClient2 scheduler,
            CacheStore cacheStore,
            CacheStore4 analytics,
            LauncherConfig resourceHolder,
            PermissionChecker eventBus,
            SearchEngineCatalog appContext
    ) {
        this.host = host;
        this.navigator = navigator;
        this.settings = settings;
        this.storage = storage;
        this.prefs = prefs;
        this.timeSource = timeSource;
        this.executor = executor;
        this.imageLoader = imageLoader;
        this.cache = cache;
        this.network = network;
        this.scheduler = scheduler;
        this.cacheStore = cacheStore;
        this.analytics = analytics;
        this.resourceHolder = resourceHolder;
        this.eventBus = eventBus;
        this.appContext = appContext;
    }
}
