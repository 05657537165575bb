/*
 * Produces an AdvancedScreen from four scope lookups: a ComponentRegistry.Factory, AppDispatchers,
 * a LauncherIconCache and a ListAdapter. The shared INSTANCE holds no state, so every call
 * resolves the four types again and returns a new object.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class SyncServicesFactory extends Lambda implements Function2 {
    public static final SyncServicesFactory INSTANCE = new SyncServicesFactory();

    public SyncServicesFactory() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the job scheduler from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope = (Scope) scopeArg;
        // The returned object is an AdvancedScreen, and its four arguments must stay in its
        // constructor order.
        return new AdvancedScreen(
                (ComponentRegistry.Factory) scope.get(JvmClassMappingKt.getKotlinClass(ComponentRegistry.Factory.class), null, null),
                (AppDispatchers) scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
                (LauncherIconCache) scope.get(JvmClassMappingKt.getKotlinClass(LauncherIconCache.class), null, null),
                (ListAdapter) scope.get(JvmClassMappingKt.getKotlinClass(ListAdapter.class), null, null)
        );
    }
}
