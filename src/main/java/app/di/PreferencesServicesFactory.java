/*
 * Assembles ActivityDependencies from seventeen typed lookups in a Koin scope, covering registry,
 * billing, haptics, dialogs, caching, accounts and SharedPreferences. INSTANCE carries no state
 * and serves as the definition function; each invocation performs every lookup again and returns a
 * new ActivityDependencies. Positions in the argument list are tied to the constructor signature,
 * so adding or reordering a dependency means changing both together.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class PreferencesServicesFactory extends Lambda implements Function2 {
    /**
     * Reused for every resolution because invoke depends only on its arguments.
     */
    public static final PreferencesServicesFactory INSTANCE = new PreferencesServicesFactory();

    public PreferencesServicesFactory() {
        // super(2) records the arity reported by getArity, matching the two Function2 arguments.
        super(2);
    }

    // Looks up every dependency in the scope and builds the activity dependencies from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope = (Scope) scopeArg;
        // Lookups run in source order, so when several types lack a definition the failure comes
        // from the earliest one, with AppRegistry checked before the rest.
        return new ActivityDependencies(
                (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
                (ActionRunner) scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
                (PathResolver) scope.get(JvmClassMappingKt.getKotlinClass(PathResolver.class), null, null),
                (Clock3) scope.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null),
                (ApiClient2) scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null),
                (RemoteConfig) scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null),
                (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
                (HapticFeedback2) scope.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null),
                (HapticSettings) scope.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null),
                (ProductRepository) scope.get(JvmClassMappingKt.getKotlinClass(ProductRepository.class), null, null),
                (AppDispatchers) scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
                (Billing) scope.get(JvmClassMappingKt.getKotlinClass(Billing.class), null, null),
                (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
                (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null),
                (AccountManager) scope.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null),
                (ShortcutStore) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null),
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
        );
    }
}
