package app.di;

/**
 * The services of the advanced page (AdvancedScreen), from Koin: the page's dispatchers, the home
 * app controller (choosing the home app) and the analytics sheet's host.
 */
public final class ListDependencies {
    public final ComponentRegistry.Factory screenFactory;
    public final AppDispatchers dispatchers;
    public final LauncherIconCache jobRunner;
    public final ListAdapter listAdapter;

    public ListDependencies(ComponentRegistry.Factory screenFactory, AppDispatchers dispatchers,
            LauncherIconCache jobRunner, ListAdapter listAdapter) {
        this.screenFactory = screenFactory;
        this.dispatchers = dispatchers;
        this.jobRunner = jobRunner;
        this.listAdapter = listAdapter;
    }
}
