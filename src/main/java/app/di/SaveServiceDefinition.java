/*
 * Builds a SaveService from nine scope lookups: a cache, a dispatcher, a coroutine scope, a model
 * API, a Database, an activity info resolver, navigation, setup and the Android PackageManager.
 * invoke casts its first argument to a Koin Scope and resolves each type by class with no
 * qualifier or parameters, handing the results to the constructor in declaration order.
 * ListDefinition and WorkspaceDefinition also request CoroutineScope without a qualifier, so all
 * three resolve the same binding for that type.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import app.Dispatcher2;

/**
 * Definicja DI — tworzy SaveService z zależności pobranych ze scope.
 */
public final class SaveServiceDefinition extends Lambda implements Function2 {

    public SaveServiceDefinition() {
        super(2);
    }
    
    /**
     * PackageManager is looked up as an ordinary dependency rather than obtained from a Context
     * here, so the scope needs its own binding for it.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $this$single = (Scope) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new SaveService(
            (CacheStore) $this$single.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null),
            (Dispatcher2) $this$single.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null),
            (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (ModelApi) $this$single.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
            (Database) $this$single.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
            (ActivityInfoResolver) $this$single.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
            (Navigator) $this$single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
            (AppSetup) $this$single.get(JvmClassMappingKt.getKotlinClass(AppSetup.class), null, null),
            (PackageManager) $this$single.get(JvmClassMappingKt.getKotlinClass(PackageManager.class), null, null)
        );
    }
    
    public static final SaveServiceDefinition instance = new SaveServiceDefinition();
    
}
