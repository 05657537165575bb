package app.di;

/**
 * The icon cache service's dependencies: page loader, icon pack stores, assistant icons, icon manager,
 * haptic feedback and navigation, as RootServiceDefinition resolves them.
 */
public final class CacheServiceImpl {
    public final PageLoader pageLoader;
    public final LoaderHolder loaderHolder;
    public final AppRepository2 assistantIconController;
    public final CacheStore4 cacheStore4;
    public final CoroutineScopeHolder coroutineScopeHolder;
    public final HapticFeedback2 hapticFeedback2;
    public final NavigationProvider navigationProvider;

    public CacheServiceImpl(PageLoader pageLoader, LoaderHolder loaderHolder, AppRepository2 assistantIconController, CacheStore4 cacheStore4, CoroutineScopeHolder coroutineScopeHolder, HapticFeedback2 hapticFeedback2, NavigationProvider navigationProvider) {
        this.pageLoader = pageLoader;
        this.loaderHolder = loaderHolder;
        this.assistantIconController = assistantIconController;
        this.cacheStore4 = cacheStore4;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.hapticFeedback2 = hapticFeedback2;
        this.navigationProvider = navigationProvider;
    }
}
