/*
 * Builds a ScreenProvider for Koin by resolving seven services from the scope, each by its Kotlin
 * class with no qualifier or parameters, and handing them straight to the constructor. The cast at
 * each position must match the constructor parameter in that slot, so the order of the lookups
 * follows ScreenProvider's field order.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's ScreenProvider (the look page's services, in ScreenProvider's
 * order). RegistryAction named it ScreenFactory, which is the settings screen host.
 */
public final class ScreenProviderFactory extends Lambda<ScreenProvider> implements Function2<Scope, ParametersHolder, ScreenProvider> {
    /**
     * The lambda holds no state, so this one shared instance can serve as the definition for every
     * resolution.
     */
    public static final ScreenProviderFactory INSTANCE = new ScreenProviderFactory();

    public ScreenProviderFactory() {
        super(2);
    }

    @Override
    public final ScreenProvider invoke(Scope scope, ParametersHolder parameters) {
        // Java evaluates the arguments left to right, so the services resolve in constructor
        // order. The first unbound type throws before any ScreenProvider exists.
        return new ScreenProvider(
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
                (ClockSource2) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null),
                (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null),
                (CoroutineScopeHolder) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null),
                (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
                (PageLoader) scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null));
    }
}
