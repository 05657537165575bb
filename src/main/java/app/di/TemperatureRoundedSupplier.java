package app.di;

import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value of HourlyWeatherDataPoint: the temperature rounded to whole degrees.
 */
public final class TemperatureRoundedSupplier implements Function0<Float> {
    private final HourlyWeatherDataPoint point;

    public TemperatureRoundedSupplier(HourlyWeatherDataPoint point) {
        this.point = point;
    }

    @Override
    public Float invoke() {
        return (float) Math.round(point.temperature);
    }
}
