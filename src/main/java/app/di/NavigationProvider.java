package app.di;

/**
 * Navigation over the navigation cache store that HandlerFactory resolves.
 */
public final class NavigationProvider {
    public final NavigationCacheStore navigationCacheStore;

    public NavigationProvider(NavigationCacheStore navigationCacheStore) {
        this.navigationCacheStore = navigationCacheStore;
    }
}
