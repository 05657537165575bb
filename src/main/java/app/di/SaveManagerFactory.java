/*
 * Builds a DialogHost2 from thirteen dependencies, each resolved by type from the Koin Scope that
 * invoke receives as its first argument. The ParametersHolder second argument is cast but unused,
 * so all inputs come from registered definitions. Lookups happen left to right in constructor
 * order, and the first unresolvable type makes Koin throw, leaving no object built.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class SaveManagerFactory extends Lambda implements Function2 {
    /**
     * Shared instance; invoke holds no state, so reuse across resolutions does not mix results.
     */
    public static final SaveManagerFactory INSTANCE = new SaveManagerFactory();
    
    public SaveManagerFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The result is a DialogHost2, yet a DialogHost is also requested as the fourth argument.
        // Because the two are distinct types, the scope needs its own DialogHost definition for
        // this call to succeed.
        return new DialogHost2(
            (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
            (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
            (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
            (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
            (UsageAnalyticsController) scope.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null),
            (ClockSource2) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null),
            (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
            (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
            (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
            (ShortcutStore) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null),
            (ScreenStateMonitor) scope.get(JvmClassMappingKt.getKotlinClass(ScreenStateMonitor.class), null, null),
            (HapticSettings) scope.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null)
        );
    }
}
