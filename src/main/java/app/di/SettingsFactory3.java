package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class SettingsFactory3 extends LambdaBase implements Function2 {
    public static final SettingsFactory3 INSTANCE = new SettingsFactory3();

    public SettingsFactory3() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new WeatherWidget((Context) scope2.resolve(null, TypeKeys.get(Context.class), null), (SharedPreferences) scope2.resolve(null, TypeKeys.get(SharedPreferences.class), null), (PermissionChecker) scope2.resolve(null, TypeKeys.get(PermissionChecker.class), null), (AppRegistry) scope2.resolve(null, TypeKeys.get(AppRegistry.class), null), (ActionRunner) scope2.resolve(null, TypeKeys.get(ActionRunner.class), null), (Dispatcher2) scope2.resolve(null, TypeKeys.get(Dispatcher2.class), null), (DialogHost) scope2.resolve(null, TypeKeys.get(DialogHost.class), null), (AppLifecycle) scope2.resolve(null, TypeKeys.get(AppLifecycle.class), null), (TimeTextFormatter) scope2.resolve(null, TypeKeys.get(TimeTextFormatter.class), null), (HapticSettings) scope2.resolve(null, TypeKeys.get(HapticSettings.class), null), (ClockSource2) scope2.resolve(null, TypeKeys.get(ClockSource2.class), null), (WeatherRepository) scope2.resolve(null, TypeKeys.get(WeatherRepository.class), null), (ProcessSession) scope2.resolve(null, TypeKeys.get(ProcessSession.class), null), (HapticFeedback2) scope2.resolve(null, TypeKeys.get(HapticFeedback2.class), null));
    }
}
