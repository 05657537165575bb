package support;

import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;

import java.util.Date;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value of CurrentWeatherDataPoint: the time of the reading as a Date.
 */
public final class TimestampDateFunction implements Function0<Date> {
    private final CurrentWeatherDataPoint point;

    public TimestampDateFunction(CurrentWeatherDataPoint point) {
        this.point = point;
    }

    @Override
    public Date invoke() {
        return new Date(point.timestampDate);
    }
}
