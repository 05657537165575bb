package app.di;

/**
 * The page loader paired with the app lifecycle, as PairFactory resolves them.
 */
public final class LifecyclePageLoader {
    public final AppLifecycle appLifecycle;
    public final PageLoader pageLoader;

    public LifecyclePageLoader(AppLifecycle appLifecycle, PageLoader pageLoader) {
        this.appLifecycle = appLifecycle;
        this.pageLoader = pageLoader;
    }
}
