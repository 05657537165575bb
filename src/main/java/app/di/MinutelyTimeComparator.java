package app.di;

import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders minutely forecast points by time, earliest first.
 */
public final class MinutelyTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((MinutelyWeatherDataPoint) t1).timestampMillis,
                ((MinutelyWeatherDataPoint) t2).timestampMillis);
    }
}
