/*
 * Koin definition lambda that builds a UsageAnalyticsController when Koin invokes it with a Scope
 * and a ParametersHolder. Most dependencies come from the scope by type with no qualifier. The
 * factory itself builds two of them: a UsageStatsJob that holds the scope, and a
 * MostUsedAppsBundle made from further scope lookups. All values are then cast and passed to the
 * controller's constructor in its parameter order. The ParametersHolder is never read, and every
 * call makes a new job and bundle.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class UsageAnalyticsControllerFactory extends Lambda implements Function2 {
    public static final UsageAnalyticsControllerFactory INSTANCE = new UsageAnalyticsControllerFactory();

    public UsageAnalyticsControllerFactory() {
        // Arity 2 matches Function2: the Koin scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        // Koin passes the scope as the receiver; the parameters are cast but not used by any
        // lookup below.
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        // A null qualifier and null parameters ask for the default binding of each type.
        Object context = scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        Object preferences = scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        Object settingsStore = scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null);
        Object permissionChecker = scope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null);
        Object apiClient = scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null);
        // The job keeps the scope and looks up UsageStatsTracker only when start() is called, not
        // while the controller is being built.
        Object registry = new UsageStatsJob(scope);
        Object actionRunner = scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null);
        // This same Navigator instance is passed to the controller and also into the
        // MostUsedAppsBundle.
        Object dialogRenderer = scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null);
        Object tracker = scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null);
        Object lifecycle = scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        // The usage scorer's five dependencies (MostUsedAppsBundle), resolved as DefinitionDatabase resolves MostUsedAppsTask's.
        Object serviceHolder = new MostUsedAppsBundle((CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), ((LauncherModel) scope.get(JvmClassMappingKt.getKotlinClass(LauncherModel.class), null, null)).new ItemTransaction(), (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null), (SharedPreferences) preferences, (Navigator) dialogRenderer);
        Object dialogHost = scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
        Object haptics = scope.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null);
        // Each cast must match the bound type; a binding of a different class fails here with
        // ClassCastException.
        return new UsageAnalyticsController((Context) context, (SharedPreferences) preferences, (SettingsStore) settingsStore, (PermissionChecker) permissionChecker, (ApiClient2) apiClient, (UsageStatsJob) registry, (ActionRunner) actionRunner, (Navigator) dialogRenderer, (AnalyticsTracker2) tracker, (AppLifecycle) lifecycle, (MostUsedAppsBundle) serviceHolder, (DialogHost) dialogHost, (HapticFeedback2) haptics);
    }
}
