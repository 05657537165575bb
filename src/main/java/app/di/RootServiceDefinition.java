/*
 * Koin definition function that builds a CacheServiceImpl from seven scope lookups, from
 * PageLoader through NavigationProvider, passed to the constructor in the listed order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds a CacheServiceImpl from dependencies resolved in the given scope.
public final class RootServiceDefinition extends Lambda implements Function2 {
    public static final RootServiceDefinition INSTANCE = new RootServiceDefinition();

    public RootServiceDefinition() {
        // Arity 2 matches Function2, whose invoke here receives the Koin Scope and
        // ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // Lookups run left to right with a null qualifier and null parameters, so each returns the
        // default binding of its class, and LoaderHolder, AppRepository2 and CoroutineScopeHolder
        // are the same types the WallpaperStore definition asks for.
        return new CacheServiceImpl(
                (PageLoader) ctx.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null),
                (LoaderHolder) ctx.get(JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null, null),
                (AppRepository2) ctx.get(JvmClassMappingKt.getKotlinClass(AppRepository2.class), null, null),
                (CacheStore4) ctx.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null),
                (CoroutineScopeHolder) ctx.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null),
                (HapticFeedback2) ctx.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null),
                (NavigationProvider) ctx.get(JvmClassMappingKt.getKotlinClass(NavigationProvider.class), null, null));
    }
}
