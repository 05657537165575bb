/*
 * Koin factory for WallpaperLoader. Three of its dependencies (DialogOptions, NavigationSource and
 * HapticFeedback2) are resolved from the Scope right away. The second argument is a Lazy whose
 * initializer is a CoordinatorScope built around the same scope.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class WallpaperLoaderFactory extends Lambda implements Function2 {
    public static final WallpaperLoaderFactory INSTANCE = new
            WallpaperLoaderFactory();

    public WallpaperLoaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        // Because lazy defers the initializer until the value is first read, whatever
        // CoordinatorScope yields is not produced while WallpaperLoader is being constructed.
        return new WallpaperLoader((DialogOptions) scope.get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null),
                LazyKt.lazy(new CoordinatorScope(scope)),
                (NavigationSource) scope.get(JvmClassMappingKt.getKotlinClass(NavigationSource.class), null, null),
                (HapticFeedback2) scope.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null));
    }
}
