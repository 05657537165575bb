/*
 * Koin factory lambda that builds an AtAGlanceController from seven dependencies resolved in the
 * calling scope: SharedPreferences, the app registry, usage analytics, weather and calendar
 * settings, feature flags and the calendar repository.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PrefsCacheFactory extends Lambda implements Function2 {
    /**
     * Stateless, so a single shared instance serves every call.
     */
    public static final PrefsCacheFactory INSTANCE = new PrefsCacheFactory();

    public PrefsCacheFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Each get uses a null qualifier and null parameters, selecting the unqualified binding
        // for that type; the ParametersHolder given to invoke is not passed on to these lookups.
        return new AtAGlanceController((SharedPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (AppRegistry) scope2.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (UsageAnalyticsController) scope2.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null), (WeatherSettings) scope2.get(JvmClassMappingKt.getKotlinClass(WeatherSettings.class), null, null), (CalendarSettings) scope2.get(JvmClassMappingKt.getKotlinClass(CalendarSettings.class), null, null), (FeatureFlags) scope2.get(JvmClassMappingKt.getKotlinClass(FeatureFlags.class), null, null), (CalendarRepository) scope2.get(JvmClassMappingKt.getKotlinClass(CalendarRepository.class), null, null));
    }
}
