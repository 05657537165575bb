package lib;

import app.di.TemperatureConverter;

import dralalio.launcher.backend.model.common.DailyTemperatures;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value of DailyWeatherDataPoint: the day's temperatures in degrees Fahrenheit (the agenda
 * sheet's day headers show them when the weather is not metric).
 */
public final class DerivedValueProvider implements Function0<DailyTemperatures> {
    private final DailyWeatherDataPoint point;

    public DerivedValueProvider(DailyWeatherDataPoint point) {
        this.point = point;
    }

    @Override
    public DailyTemperatures invoke() {
        DailyTemperatures celsius = point.temperatures;
        return new DailyTemperatures(
                TemperatureConverter.toImperial(celsius.day),
                TemperatureConverter.toImperial(celsius.min),
                TemperatureConverter.toImperial(celsius.max),
                TemperatureConverter.toImperial(celsius.night),
                TemperatureConverter.toImperial(celsius.evening),
                TemperatureConverter.toImperial(celsius.morning));
    }
}
