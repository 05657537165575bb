/*
 * Builds a time-ordered list of hourly forecast points, with the current conditions added as one
 * more point, and answers questions about a moment on that list. findSurroundingPoints finds the
 * pair of points around a time, and interpolateAt blends that pair into one point.
 * getPrecipitationBlocks splits the next half hour of minutely precipitation into wet and dry
 * stretches. Each stretch gets an icon, a temperature and a probability from the interpolated
 * hourly point at its start. getNextChange takes the first stretch and estimates when its
 * condition or displayed temperature next changes. The mutable rawTemperature flag, read on each
 * call, chooses raw or rounded temperatures.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;
import dralalio.launcher.backend.model.common.WeatherForecast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.LongRange;

import kotlin.NoWhenBranchMatchedException;

/**
 * Timeline of hourly forecast points, starting with the current conditions, used to search for and
 * interpolate values around a given time.
 */
public final class WeatherTimeline {
    public static final Companion Companion = new Companion();
    /**
     * Source data; its current, hourly, minutely and daily parts are all read by the methods
     * below.
     */
    public final WeatherForecast forecast;
    public final long timestamp;
    /**
     * Not final, so it can be switched between calls. When true, block and change temperatures
     * come straight from hourly points; when false, getTemperatureRounded is used instead.
     */
    public boolean rawTemperature;
    /**
     * Sorted ascending by timestampMillis and holds the current-conditions point plus every hourly
     * point, so after construction it has at least one element.
     */
    public final ArrayList<HourlyWeatherDataPoint> hourlyPoints;

    /**
     * @param forecast Weather forecast data to use in the timeline
     * @param analysisStartTime Reference time stored with the timeline
     * @param rawTemperature Whether to use raw temperatures instead of rounded ones
     */
    public WeatherTimeline(WeatherForecast forecast, long analysisStartTime, boolean rawTemperature) {
        this.forecast = forecast;
        this.timestamp = analysisStartTime;
        this.rawTemperature = rawTemperature;
        List<HourlyWeatherDataPoint> hourly = forecast.hourly;
        // The extra slot is for the current-conditions point added below.
        ArrayList<HourlyWeatherDataPoint> points = new ArrayList<>(hourly.size() + 1);
        HourlyWeatherDataPoint firstHourly = CollectionsKt.firstOrNull(hourly);
        // With no hourly data, the current point gets probability 0.
        float initialPrecipitationProbability = firstHourly != null ? firstHourly.precipitationProbability : 0.0F;
        CurrentWeatherDataPoint current = forecast.current;
        // The current conditions become an hourly point, borrowing the first hour's precipitation probability
        points.add(new HourlyWeatherDataPoint(current.timestamp, current.temperature, current.feelsLike,
                initialPrecipitationProbability, current.weather));
        points.addAll((Collection) hourly);
        // Sorting places the current point among the hourly ones by time, so it is not assumed to
        // come first; later searches rely on this ascending order.
        if (points.size() > 1) {
            CollectionsKt.sortWith(points, new HourlyTimeComparator<>());
        }
        this.hourlyPoints = points;
    }

    /**
     * Find points on the timeline surrounding the UTC time [time]. Nothing is found more than half a day after
     * the current conditions or more than an hour after the last point.
     *
     * @param time Time to search at
     * @return a pair where first is the entry directly on or before [time], and second is the first entry after
     *         [time] (or the last entry if there is none after it)
     */
    public final Pair<HourlyWeatherDataPoint, HourlyWeatherDataPoint> findSurroundingPoints(long time) {
        // Times more than twelve hours past the current conditions' timestampDate yield (null,
        // null).
        if (time <= forecast.current.timestampDate + 43200000L) {
            ArrayList<HourlyWeatherDataPoint> points = this.hourlyPoints;
            // Also (null, null) when the list is empty or the time is more than one hour past the
            // last point.
            if (!points.isEmpty() && time <= CollectionsKt.last(points).timestampMillis + 3600000L) {
                // Linear scan over the sorted list: the first point strictly later than time
                // becomes second, and the point before it becomes first. A point exactly at time
                // counts as before. Example: with points at 10:00 and 11:00, time 10:00 gives
                // (10:00, 11:00) and time 9:30 gives (null, 10:00).
                Iterator<HourlyWeatherDataPoint> it = points.iterator();
                HourlyWeatherDataPoint last = null;
                while (it.hasNext()) {
                    HourlyWeatherDataPoint point = it.next();
                    if (point.timestampMillis > time) {
                        return new Pair<>(last, point);
                    }
                    last = point;
                }
                // Reached when no point is later than time but time is still within the hour after
                // the last point. First is then null rather than the last point.
                return new Pair<>(null, CollectionsKt.last(points));
            }
        }
        return new Pair<>(null, null);
    }

    /**
     * Calculate an interpolated point for this timeline on time [now].
     *
     * @param now Time near which to interpolate
     * @return the interpolated point, or null if there is no data around [now]
     */
    public final HourlyWeatherDataPoint interpolateAt(long now) {
        Pair<HourlyWeatherDataPoint, HourlyWeatherDataPoint> linRange = findSurroundingPoints(now);
        HourlyWeatherDataPoint before = linRange.getFirst();
        HourlyWeatherDataPoint after = linRange.getSecond();
        // With no earlier point, the later point (possibly null) is returned unchanged. With no
        // later point, the earlier point is returned.
        if (before != null) {
            if (after == null) {
                return before;
            }
            long startTime = before.timestampMillis;
            long endTime = after.timestampMillis;
            // Equal timestamps skip interpolation and fall through to return the later point.
            if (startTime != endTime) {
                // These checks hold for any pair from findSurroundingPoints, since before is at or
                // before now and after is strictly later.
                if (!(startTime < endTime)) {
                    throw new IllegalArgumentException(startTime + " > " + endTime);
                }
                if (!(startTime <= now && now <= endTime)) {
                    throw new IllegalArgumentException("now (" + now + ") not in between " + startTime + " and " + endTime);
                }
                long domain = endTime - startTime;
                if (domain == 0L) {
                    throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
                }
                // Fraction of the way from before to after. Example: before 10:00, after 11:00,
                // now 10:15 gives 0.25, so the condition below comes from before.
                float fraction = (float) (now - startTime) / domain;
                // Temperature, feels-like and precipitation probability are each blended by
                // Interpolation.lerp using the same fraction.
                float temperature = Interpolation.lerp(after.temperature, before.temperature, fraction,
                        before.temperature);
                float apparentTemperature = Interpolation.lerp(after.feelsLike,
                        before.feelsLike, fraction, before.feelsLike);
                // The condition is taken from whichever point is closer
                WeatherCondition condition;
                if (fraction < 0.5F) {
                    condition = before.getCurrentWeather();
                } else {
                    condition = after.getCurrentWeather();
                }
                // The new point carries at most one condition, or an empty list when the chosen
                // point has none.
                List conditions = condition != null ? Collections.singletonList(condition) : EmptyList.INSTANCE;
                float precipitationProbability = Interpolation.lerp(after.precipitationProbability,
                        before.precipitationProbability, fraction, before.precipitationProbability);
                // The timestamp argument is now divided by 1000, while now itself is in the same
                // units as timestampMillis.
                return new HourlyWeatherDataPoint(now / 1000L, temperature, apparentTemperature,
                        precipitationProbability, conditions);
            }
        }
        // Reached when before is null or both points share a timestamp.
        return after;
    }

    /**
     * Calculate when the current rain/snow block changes, either because it ends, the hourly condition changes
     * or the displayed temperature changes.
     *
     * @param now The time to calculate the change from
     * @return the time of the next change with the block's temperature label and condition, or null if there is
     *         no block
     */
    public final WeatherData getNextChange(long now) {
        // firstOnly is set, so at most one block is computed.
        List<PrecipitationBlock> precipitationBlocks = getPrecipitationBlocks(true, now);
        Integer conditionCode = null;
        if (precipitationBlocks.isEmpty()) {
            return null;
        }
        PrecipitationBlock precipitationBlock = CollectionsKt.first(precipitationBlocks);
        long endTime = precipitationBlock.end;
        // Requires the first block to begin exactly at now and end later; otherwise an
        // IllegalArgumentException is thrown.
        if (!(precipitationBlock.start == now && endTime > now)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Pair<HourlyWeatherDataPoint, HourlyWeatherDataPoint> surroundingPair = findSurroundingPoints(now);
        // The next hourly point after now bounds the change; when there is none, the result time
        // is Long.MAX_VALUE.
        HourlyWeatherDataPoint hourlyPoint = surroundingPair.getSecond();
        int blockCond = precipitationBlock.iconResource;
        float blockTemperature = precipitationBlock.temperature;
        long changeTime;
        if (hourlyPoint == null) {
            changeTime = Long.MAX_VALUE;
        } else {
            long hourlyTime = hourlyPoint.timestampMillis;
            // Clip the block end to that hourly point's time.
            if (endTime > hourlyTime) {
                endTime = hourlyTime;
            }
            WeatherCondition currentWeather = hourlyPoint.getCurrentWeather();
            if (currentWeather != null) {
                conditionCode = WeatherConditionMapper.toCode(currentWeather);
            }
            // If the hourly condition differs, the change happens halfway between the surrounding points
            HourlyWeatherDataPoint firstPoint;
            // The clipped end is used when the hourly code matches the block's iconResource, when
            // there is no earlier point, or when the midpoint is not after now or falls past the
            // end. Example: points at 10:00 and 11:00, now 10:20 and end 10:50 with a differing
            // code give the midpoint 10:30.
            if (conditionCode != null && blockCond == conditionCode.intValue()
                    || (firstPoint = surroundingPair.getFirst()) == null
                    || (changeTime = (firstPoint.timestampMillis + hourlyTime) / 2L) <= now || changeTime > endTime) {
                changeTime = endTime;
            }
            float temperature;
            if (rawTemperature) {
                temperature = hourlyPoint.temperature;
            } else {
                temperature = hourlyPoint.getTemperatureRounded();
            }
            // Compared after rounding, so only a change in the displayed whole number counts.
            if (MathKt.roundToInt(blockTemperature) != MathKt.roundToInt(temperature)) {
                // Estimate when the temperature crosses into the next rounded value
                float threshold = MathKt.roundToInt(blockTemperature) + (blockTemperature > temperature ? -0.501F : 0.5F);
                float difference = temperature - blockTemperature;
                if (difference == 0.0F) {
                    throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
                }
                long blockStart = precipitationBlock.start;
                // Linear path from (block start, block temperature) to (hourly time, hourly
                // temperature). Example: 10.2 at 10:00 and 12.0 at 11:00 give threshold 10.5,
                // fraction 0.3 / 1.8, so the crossing is at 10:10.
                long crossingTime = (long) ((hourlyTime - blockStart) * ((threshold - blockTemperature) / difference)
                        + blockStart);
                // Only an earlier crossing replaces the change time.
                if (crossingTime <= changeTime) {
                    changeTime = crossingTime;
                }
            }
        }
        WeatherConditionMapper conditionIcon = WeatherConditionMapper.INSTANCE;
        // The label and icon describe the block, not the hourly point.
        String temperatureLabel = WeatherConditionMapper.temperatureLabel(blockTemperature);
        Integer num = blockCond;
        return new WeatherData(changeTime, temperatureLabel, num);
    }

    /**
     * Calculate a list of blocks of rain/snow, and where they are happening on the timeline starting at [now].
     *
     * Blocks are split from the minutely precipitation of the next half hour. When minutely and hourly data
     * disagree about rain, the icon comes from nearby hourly conditions, the daily condition or the temperature.
     *
     * @param firstOnly If true, only returns the first block (if any), allowing one to calculate the next rain
     *            begin or end time.
     * @param now The time to calculate the future weather, measured from this time onwards
     * @return a list of current and future rain/snow blocks, including ones starting after time [now]
     */
    public final List<PrecipitationBlock> getPrecipitationBlocks(boolean firstOnly, long now) {
        // Minutely data is only read for the half hour after now; this is also where the last
        // range ends.
        long endTime = now + 1800000L;
        ArrayList<HourlyWeatherDataPoint> points = this.hourlyPoints;
        List emptyItems = EmptyList.INSTANCE;
        // No hourly points means no blocks, even when minutely data exists.
        if (points.isEmpty()) {
            return emptyItems;
        }
        WeatherForecast forecast = this.forecast;
        // Sorted copy of the minutely data; the range splitting below needs ascending time.
        Collection minutely = (Collection) CollectionsKt.sortedWith((Iterable) forecast.minutely,
                new MinutelyTimeComparator<>());
        List precRanges;
        if (!minutely.isEmpty()) {
            ArrayList<PrecipitationRange> ranges = new ArrayList<>(3);
            precRanges = ranges;
            Iterator iterator = minutely.iterator();
            // rangeStart opens the current range. changeTime equals rangeStart when no change is
            // pending, and is later while a state change waits for confirmation.
            long rangeStart = now;
            long changeTime = rangeStart;
            Boolean isRain = null;
            float maxIntensity = 0.0F;
            while (true) {
                if (iterator.hasNext()) {
                    MinutelyWeatherDataPoint point = (MinutelyWeatherDataPoint) iterator.next();
                    long lineTime = point.timestampMillis;
                    // Points at or before now are skipped. The first point past endTime falls
                    // through to close the last range.
                    if (lineTime <= now) {
                        continue;
                    }
                    if (lineTime <= endTime) {
                        float intensity = point.precipitation;
                        boolean newIsRain;
                        // Precipitation above 0.1 counts as rain.
                        if (intensity > 0.1F) {
                            newIsRain = true;
                        } else {
                            newIsRain = false;
                        }
                        // The maximum grows over the open range and is reset only after a rain
                        // range closes.
                        if (maxIntensity < intensity) {
                            maxIntensity = intensity;
                        }
                        // The first point in the window sets the starting state.
                        if (isRain == null) {
                            isRain = newIsRain;
                        }
                        if (!Intrinsics.areEqual(isRain, newIsRain)) {
                            // A change only counts once it has lasted at least three minutes
                            if (changeTime > rangeStart) {
                                // Example: dry, then rain at +5 minutes gives a pending changeTime
                                // of +5. Rain still at +8 closes the dry range [now, +5) and
                                // starts a new one at +5. Dry again at +7 instead cancels the
                                // change.
                                if (lineTime >= changeTime + 180000L) {
                                    // newIsRain false means the range being closed was rain, so it
                                    // carries the maximum intensity; dry ranges get 0.
                                    float amount = !newIsRain ? maxIntensity : 0.0F;
                                    ranges.add(new PrecipitationRange(rangeStart, changeTime, amount));
                                    // firstOnly leaves the loop at once, skipping the closing
                                    // range added below.
                                    if (firstOnly) {
                                        break;
                                    }
                                    if (!newIsRain) {
                                        maxIntensity = 0.0F;
                                    }
                                    isRain = newIsRain;
                                    rangeStart = changeTime;
                                }
                            } else {
                                // Records when the state first differed.
                                changeTime = lineTime;
                            }
                        } else if (changeTime > rangeStart) {
                            // Returning to the old state before confirmation cancels the pending
                            // change.
                            changeTime = rangeStart;
                        }
                        continue;
                    }
                }
                // The closing range gets amount 0 unless the window ends in rain.
                if (!Intrinsics.areEqual(isRain, Boolean.TRUE)) {
                    if (!(Intrinsics.areEqual(isRain, Boolean.FALSE) || isRain == null)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    maxIntensity = 0.0F;
                }
                // With no minutely point inside the window, this still adds one dry range from now
                // to endTime.
                ranges.add(new PrecipitationRange(rangeStart, endTime, maxIntensity));
                break;
            }
        } else {
            precRanges = emptyItems;
        }
        // Reached only when there is no minutely data at all. The result is one block for the
        // whole half hour from the point interpolated at now, with probability 0 and the rain flag
        // false.
        if (precRanges.isEmpty()) {
            HourlyWeatherDataPoint start = interpolateAt(now);
            if (start == null) {
                return emptyItems;
            }
            WeatherCondition currentWeather = start.getCurrentWeather();
            if (currentWeather != null) {
                int code = WeatherConditionMapper.toCode(currentWeather);
                float t = rawTemperature ? start.temperature : start.getTemperatureRounded();
                return Collections.singletonList(new PrecipitationBlock(code, t, 0.0F, false, now, endTime));
            }
            return emptyItems;
        }
        ArrayList<PrecipitationBlock> blocks = new ArrayList<>(firstOnly ? 1 : precRanges.size());
        PrecipitationBlock previousBlock = null;
        for (PrecipitationRange precRange : (List<PrecipitationRange>) precRanges) {
            // Each range takes its values from the timeline interpolated at the range's start;
            // ranges with no point or condition there produce no block.
            HourlyWeatherDataPoint precLine = interpolateAt(precRange.start);
            WeatherCondition currentWeather;
            PrecipitationBlock precipitationBlock;
            if (precLine != null && (currentWeather = precLine.getCurrentWeather()) != null) {
                boolean precLineWillRain;
                // Any category other than 1 counts as precipitation for the hourly condition.
                if (WeatherConditionMapper.categoryOf(currentWeather) != 1) {
                    precLineWillRain = true;
                } else {
                    precLineWillRain = false;
                }
                Boolean forecastIsRain = precRange.rainOverride;
                float temperature = precLine.temperature;
                int icon;
                // The icon is recomputed only when the range's rainOverride is set and disagrees
                // with the hourly condition; otherwise it is the condition's code.
                if (forecastIsRain != null && !Intrinsics.areEqual(precLineWillRain, forecastIsRain)) {
                    int category;
                    found: {
                        // A FALSE override gives category 1 directly.
                        if (!Intrinsics.areEqual(forecastIsRain, Boolean.FALSE)) {
                            long rangeStart;
                            // Searches hourly points from one hour before the range start to four
                            // hours after its end; the first with a category other than 1 decides.
                            LongRange searchRange = new LongRange((rangeStart = precRange.start) - 3600000L,
                                    precRange.end + 14400000L);
                            for (HourlyWeatherDataPoint hourlyPoint : points) {
                                long hourlyTime = hourlyPoint.timestampMillis;
                                if (searchRange.getFirst() <= hourlyTime && hourlyTime <= searchRange.getLast()) {
                                    WeatherCondition hourlyWeather = hourlyPoint.getCurrentWeather();
                                    if (hourlyWeather != null) {
                                        category = WeatherConditionMapper.categoryOf(hourlyWeather);
                                        if (category != 1) {
                                            break found;
                                        }
                                    }
                                }
                            }
                            // Fallback: the first daily entry whose timestamp is at most one day
                            // at or before the range start (offset 0 to 86400000 ms inclusive).
                            Iterator iterator = ((Iterable) forecast.daily).iterator();
                            Object element;
                            long offset;
                            do {
                                if (!iterator.hasNext()) {
                                    element = null;
                                    break;
                                }
                                element = iterator.next();
                                offset = rangeStart - ((DailyWeatherDataPoint) element).timestampMillis;
                            } while (!(0L <= offset && offset < 86400001L));
                            DailyWeatherDataPoint day = (DailyWeatherDataPoint) element;
                            WeatherCondition backupWeatherCondition;
                            if (day != null) {
                                backupWeatherCondition = CollectionsKt.firstOrNull(day.weather);
                            } else {
                                backupWeatherCondition = null;
                            }
                            // Without a precipitation condition, the temperature decides the kind
                            if (backupWeatherCondition == null
                                    || (category = WeatherConditionMapper.categoryOf(backupWeatherCondition)) == 1) {
                                if (temperature > 2.4F) {
                                    category = 2;
                                } else if (temperature < -0.19999999F) {
                                    category = 3;
                                } else {
                                    category = 4;
                                }
                            }
                        } else {
                            category = 1;
                        }
                    }
                    WeatherConditionMapper icons = WeatherConditionMapper.INSTANCE;
                    // The category is mapped to an ordinal, then to a drawable.
                    int ordinal = PrecipitationType.ordinal(category);
                    if (ordinal == 0) {
                        icon = R.drawable.ic_weather_cloudy;
                    } else if (ordinal == 1) {
                        float amount = precRange.amount;
                        // Rain icon strength follows the range's amount: up to 2.5 is light, up to
                        // 7.6 is moderate, anything more is heavy.
                        icon = amount <= 2.5F ? R.drawable.ic_weather_rain_light
                                : amount <= 7.6F ? R.drawable.ic_weather_rain_moderate
                                : R.drawable.ic_weather_rain_heavy;
                    } else if (ordinal == 2) {
                        icon = R.drawable.ic_weather_snow;
                    } else if (ordinal == 3) {
                        icon = R.drawable.ic_weather_sleet;
                    } else if (ordinal == 4) {
                        icon = R.drawable.ic_weather_thunderstorm;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    icon = WeatherConditionMapper.toCode(currentWeather);
                }
                // The kind fallback above used the raw temperature; rounding applies only to the
                // value stored in the block.
                if (!rawTemperature) {
                    temperature = precLine.getTemperatureRounded();
                }
                float precipAmount = precLine.precipitationProbability;
                // A probability on the wrong side of 0.5 for the override is pulled to 0.5. For
                // example, 0.2 with a rain override becomes 0.5.
                if (forecastIsRain != null
                        && (forecastIsRain.booleanValue() ? precipAmount < 0.5F : precipAmount > 0.5F)) {
                    precipAmount = 0.5F;
                }
                precipitationBlock = new PrecipitationBlock(icon, temperature, precipAmount,
                        forecastIsRain != null ? forecastIsRain.booleanValue() : precLineWillRain,
                        precRange.start, precRange.end);
            } else {
                precipitationBlock = null;
            }
            // A block with the same icon as the last kept block is dropped, so that block keeps
            // its own earlier end.
            if (precipitationBlock != null
                    && !(previousBlock != null && previousBlock.iconResource == precipitationBlock.iconResource)) {
                blocks.add(precipitationBlock);
                // With firstOnly set, the first kept block is returned immediately.
                if (firstOnly) {
                    return blocks;
                }
                previousBlock = precipitationBlock;
            }
        }
        return blocks;
    }

    /**
     * Orders hourly points by ascending timestampMillis; the constructor uses it to sort the
     * timeline.
     */
    public static final class HourlyTimeComparator<T> implements Comparator {
        @Override
        public final int compare(Object t1, Object t2) {
            return ComparisonsKt.compareValues(((HourlyWeatherDataPoint) t1).timestampMillis,
                    ((HourlyWeatherDataPoint) t2).timestampMillis);
        }
    }

    public static final class Companion {}
}
