/*
 * Builds a ServiceContainer by pulling seventeen collaborators out of a Koin scope, one typed
 * lookup per constructor argument. The invoke body holds no state, so the single INSTANCE can be
 * registered as the definition and reused for every resolution. The argument list must follow the
 * ServiceContainer constructor exactly, because each value is cast to the type expected at that
 * position.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.SettingsProvider;

public final class CoreServicesFactory2 extends Lambda implements Function2 {
    /**
     * One shared instance is enough because the class has no fields that could differ between
     * calls.
     */
    public static final CoreServicesFactory2 INSTANCE = new CoreServicesFactory2();

    public CoreServicesFactory2() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the container from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        // The scope arrives as Object through the erased Function2 signature, so this cast
        // restores its type; a non-Scope argument fails here with ClassCastException.
        Scope scope = (Scope) scopeArg;
        // Every lookup passes null for the qualifier and the parameters, so each type is matched
        // by its unqualified definition in this scope; AppModule.Dependencies is keyed by the
        // nested class itself.
        return new ServiceContainer(
                (AppModule.Dependencies) scope.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null),
                (ClockSource2) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null),
                (SettingsProvider) scope.get(JvmClassMappingKt.getKotlinClass(SettingsProvider.class), null, null),
                (Serializer) scope.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null),
                (DeviceInfo) scope.get(JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null, null),
                (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
                (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
                (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
                (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
                (ContactSettings) scope.get(JvmClassMappingKt.getKotlinClass(ContactSettings.class), null, null),
                (SettingsStore) scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null),
                (ApiClient2) scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null),
                (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null),
                (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null),
                (LauncherConfig) scope.get(JvmClassMappingKt.getKotlinClass(LauncherConfig.class), null, null),
                (PermissionChecker) scope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null),
                (SearchEngineCatalog) scope.get(JvmClassMappingKt.getKotlinClass(SearchEngineCatalog.class), null, null)
        );
    }
}
