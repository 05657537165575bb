package support;

import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value of CurrentWeatherDataPoint: the felt temperature rounded to whole degrees.
 */
public final class FeelsLikeLabelFunction implements Function0<Float> {
    private final CurrentWeatherDataPoint point;

    public FeelsLikeLabelFunction(CurrentWeatherDataPoint point) {
        this.point = point;
    }

    @Override
    public Float invoke() {
        return (float) Math.round(point.feelsLike);
    }
}
