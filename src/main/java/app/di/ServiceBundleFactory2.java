/*
 * Builds an IconLoader for Koin by resolving twelve collaborators by type from the scope and
 * passing them in constructor order, while the parameters holder goes unused. The inputs include
 * the Context, app and shortcut DAOs, a thumbnail cache, icon shape and clock providers, and an
 * analytics tracker. Each invoke returns a new loader.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ServiceBundleFactory2 extends Lambda implements Function2 {
    public static final ServiceBundleFactory2 INSTANCE = new ServiceBundleFactory2();

    public ServiceBundleFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        // Every lookup passes a null qualifier and no parameters, so only the default unnamed
        // binding of each type can satisfy it.
        Context context = (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        CacheStore4 cacheStore4 = (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null);
        IconShapeManager iconShapeManager = (IconShapeManager) scope.get(JvmClassMappingKt.getKotlinClass(IconShapeManager.class), null, null);
        ModelApi launcherSettings = (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null);
        AppDao appDao = (AppDao) scope.get(JvmClassMappingKt.getKotlinClass(AppDao.class), null, null);
        ShortcutDao shortcutDao = (ShortcutDao) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutDao.class), null, null);
        ThumbnailCache thumbnailCache = (ThumbnailCache) scope.get(JvmClassMappingKt.getKotlinClass(ThumbnailCache.class), null, null);
        ActivityInfoResolver activityInfoResolver = (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null);
        AppSetup resourceCache = (AppSetup) scope.get(JvmClassMappingKt.getKotlinClass(AppSetup.class), null, null);
        ClockProvider clockProvider = (ClockProvider) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null);
        // The tracker is fetched last and inline, so if its binding is missing the eleven earlier
        // lookups have already run before the failure surfaces.
        return new IconLoader(context, cacheStore4, coroutineScopeHolder, iconShapeManager, launcherSettings, appDao, shortcutDao, thumbnailCache, activityInfoResolver, resourceCache, clockProvider, (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null));
    }
}
