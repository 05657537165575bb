package app.di;

import android.content.SharedPreferences;

public final class PrefsCacheFactory extends LambdaBase implements Function2 {
    public static final PrefsCacheFactory INSTANCE = new PrefsCacheFactory();

    public PrefsCacheFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new AtAGlanceController((SharedPreferences) scope2.resolve(null, TypeKeys.get(SharedPreferences.class), null), (AppRegistry) scope2.resolve(null, TypeKeys.get(AppRegistry.class), null), (UsageAnalyticsController) scope2.resolve(null, TypeKeys.get(UsageAnalyticsController.class), null), (WeatherSettings) scope2.resolve(null, TypeKeys.get(WeatherSettings.class), null), (CalendarSettings) scope2.resolve(null, TypeKeys.get(CalendarSettings.class), null), (FeatureFlags) scope2.resolve(null, TypeKeys.get(FeatureFlags.class), null), (CalendarRepository) scope2.resolve(null, TypeKeys.get(CalendarRepository.class), null));
    }
}
