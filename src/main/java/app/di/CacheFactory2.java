/*
 * Builds a KustomVarBridge for the dependency container by pulling its five collaborators out of
 * the Koin scope passed as the first argument. The single shared INSTANCE is what gets registered.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class CacheFactory2 extends Lambda implements Function2 {
    public static final CacheFactory2 INSTANCE;
    
    public CacheFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        // Arguments are resolved left to right with no qualifier, so a lookup that throws stops
        // everything before the bridge is constructed.
        return new KustomVarBridge((ShortcutStore)scope.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null), (Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (AppLifecycle)scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (app.HomePresenter)scope.get(JvmClassMappingKt.getKotlinClass(app.HomePresenter.class), null, null), (PageLoader)scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null));
    }
    
    static {
        INSTANCE = new CacheFactory2();
    }
}
