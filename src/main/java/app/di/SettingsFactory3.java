package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class SettingsFactory3 extends Lambda implements Function2 {
    public static final SettingsFactory3 INSTANCE = new SettingsFactory3();

    public SettingsFactory3() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new WeatherWidget((Context) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(Context.class), null), (SharedPreferences) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null), (PermissionChecker) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null), (AppRegistry) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(AppRegistry.class), null), (ActionRunner) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(ActionRunner.class), null), (Dispatcher2) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null), (DialogHost) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(DialogHost.class), null), (AppLifecycle) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null), (TimeTextFormatter) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null), (HapticSettings) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(HapticSettings.class), null), (ClockSource2) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(ClockSource2.class), null), (WeatherRepository) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(WeatherRepository.class), null), (ProcessSession) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(ProcessSession.class), null), (HapticFeedback2) scope2.resolve(null, JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null));
    }
}
