package lib;

import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy value of DailyWeatherDataPoint: the day's main weather condition (the first one listed),
 * or null when the day lists none.
 */
public final class DerivedValueProvider implements Function0<WeatherCondition> {
    private final DailyWeatherDataPoint point;

    public DerivedValueProvider(DailyWeatherDataPoint point) {
        this.point = point;
    }

    @Override
    public WeatherCondition invoke() {
        return CollectionsKt.firstOrNull(point.weather);
    }
}
