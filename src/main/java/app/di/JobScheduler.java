package app.di;

/**
 * The app's job scheduler dependencies: the component factory, account session, home-app controller and
 * list adapter, as SyncServicesFactory resolves them.
 */
public final class JobScheduler {
    public final ComponentRegistry.Factory factory;
    public final AppDispatchers appDispatchers;
    public final LauncherIconCache launcherIconCache;
    public final ListAdapter listAdapter;

    public JobScheduler(ComponentRegistry.Factory factory, AppDispatchers appDispatchers, LauncherIconCache launcherIconCache, ListAdapter listAdapter) {
        this.factory = factory;
        this.appDispatchers = appDispatchers;
        this.launcherIconCache = launcherIconCache;
        this.listAdapter = listAdapter;
    }
}
