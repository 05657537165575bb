package app.di;

import android.content.Context;

public final class ServiceBundleFactory2 extends Lambda implements BinaryFunction {
    public static final ServiceBundleFactory2 INSTANCE = new ServiceBundleFactory2();

    public ServiceBundleFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Context context = (Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null);
        CacheStore4 cacheStore4 = (CacheStore4) scope.get(null, Reflection.getOrCreateKotlinClass(CacheStore4.class), null);
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), null);
        Clock2 clock2 = (Clock2) scope.get(null, Reflection.getOrCreateKotlinClass(Clock2.class), null);
        LauncherSettings launcherSettings = (LauncherSettings) scope.get(null, Reflection.getOrCreateKotlinClass(LauncherSettings.class), null);
        AppDao appDao = (AppDao) scope.get(null, Reflection.getOrCreateKotlinClass(AppDao.class), null);
        ShortcutDao shortcutDao = (ShortcutDao) scope.get(null, Reflection.getOrCreateKotlinClass(ShortcutDao.class), null);
        ThumbnailCache thumbnailCache = (ThumbnailCache) scope.get(null, Reflection.getOrCreateKotlinClass(ThumbnailCache.class), null);
        ActivityInfoResolver activityInfoResolver = (ActivityInfoResolver) scope.get(null, Reflection.getOrCreateKotlinClass(ActivityInfoResolver.class), null);
        ResourceCache resourceCache = (ResourceCache) scope.get(null, Reflection.getOrCreateKotlinClass(ResourceCache.class), null);
        ClockProvider clockProvider = (ClockProvider) scope.get(null, Reflection.getOrCreateKotlinClass(ClockProvider.class), null);
        return new IconLoader(context, cacheStore4, coroutineScopeHolder, clock2, launcherSettings, appDao, shortcutDao, thumbnailCache, activityInfoResolver, resourceCache, clockProvider, (AnalyticsTracker2) scope.get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null));
    }
}
