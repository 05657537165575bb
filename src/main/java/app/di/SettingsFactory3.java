/*
 * Koin factory lambda that assembles a WeatherWidget from fourteen dependencies resolved from the
 * calling scope. These cover context and preferences, permissions, the app registry, action
 * running, dispatching, dialogs, lifecycle, time formatting, haptics, clocks and the process
 * session.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class SettingsFactory3 extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final SettingsFactory3 INSTANCE = new SettingsFactory3();

    public SettingsFactory3() {
        // Arity 2 matches the Scope and ParametersHolder passed to invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Arguments must stay in this order because the WeatherWidget constructor is positional.
        // ClockSource2 and Clock2 are requested as separate bindings, as are HapticSettings and
        // HapticFeedback2. Dispatcher2 and DialogHost come from other packages but are resolved
        // the same way. A missing binding for any of the fourteen types makes get throw before
        // construction.
        return new WeatherWidget((Context) scope2.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (SharedPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (PermissionChecker) scope2.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null), (AppRegistry) scope2.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (ActionRunner) scope2.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null), (Dispatcher2) scope2.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null), (DialogHost) scope2.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (AppLifecycle) scope2.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (TimeTextFormatter) scope2.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null), (HapticSettings) scope2.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null), (ClockSource2) scope2.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null), (Clock2) scope2.get(JvmClassMappingKt.getKotlinClass(Clock2.class), null, null), (ProcessSession) scope2.get(JvmClassMappingKt.getKotlinClass(ProcessSession.class), null, null), (HapticFeedback2) scope2.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null));
    }
}
