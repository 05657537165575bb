/*
 * Builds a forecast JSON around a fixed instant, decodes it with kotlinx serialization and checks
 * how WeatherTimeline splits it into precipitation blocks and finds the next change. The current
 * conditions are clear at NOW, and the only hourly point is rain an hour later. Thirty minutely
 * points carry rain only in the minutes passed to timeline.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.WeatherForecast;

import java.util.List;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class WeatherTimelineTest {
    private static final long NOW_S = 1700000000L;
    /**
     * NOW_S is epoch seconds, as the JSON uses; NOW is the same instant in milliseconds, as the
     * timeline takes it.
     */
    private static final long NOW = NOW_S * 1000L;

    /** Clear now, moderate rain in an hour; minutely precipitation from the given minute on. */
    private static WeatherTimeline timeline(int... wetMinutes) {
        StringBuilder minutely = new StringBuilder();
        for (int m = 1; m <= 30; m++) {
            boolean wet = false;
            for (int w : wetMinutes) {
                // A minute is wet if any argument equals it; repeated or out-of-range minutes
                // change nothing.
                wet |= w == m;
            }
            minutely.append(m == 1 ? "" : ",").append("{\"dt\":").append(NOW_S + m * 60)
                    .append(",\"precipitation\":").append(wet ? "1.0" : "0").append('}');
        }
        String json = "{\"current\":{\"dt\":" + NOW_S + ",\"temp\":21.2,\"feels_like\":20,"
                + "\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]},"
                + "\"minutely\":[" + minutely + "],"
                + "\"hourly\":[{\"dt\":" + (NOW_S + 3600) + ",\"temp\":20.9,\"feels_like\":19,\"pop\":0.8,"
                + "\"weather\":[{\"id\":501,\"description\":\"moderate rain\",\"icon\":\"10d\"}]}]}";
        return new WeatherTimeline(Json.Default.decodeFromString(WeatherForecast.Companion.serializer(), json), NOW, false);
    }

    private static int[] from(int first) {
        // from(11) yields 20 minutes, 11 through 30, so the rain runs to the end of the minutely
        // data.
        int[] minutes = new int[31 - first];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = first + i;
        }
        return minutes;
    }

    @Test
    public void rainStartingInTheNextHalfHourSplitsTheTimeline() {
        WeatherTimeline timeline = timeline(from(11));
        List<PrecipitationBlock> blocks = timeline.getPrecipitationBlocks(false, NOW);
        assertEquals(2, blocks.size());
        assertEquals(R.drawable.ic_weather_clear_day, blocks.get(0).iconResource);
        // The clear block ends at the first wet minute, 11 × 60000 ms after NOW.
        assertEquals(NOW + 11 * 60000L, blocks.get(0).end);
        assertEquals(R.drawable.ic_weather_rain_light, blocks.get(1).iconResource);
        assertTrue(blocks.get(1).rain);

        // the header changes when the rain begins
        WeatherData next = timeline.getNextChange(NOW);
        assertEquals(NOW + 11 * 60000L, next.key);
        assertEquals("21°", next.label.toString());
        assertEquals(Integer.valueOf(R.drawable.ic_weather_clear_day), next.iconResId);
    }

    @Test
    public void shortShowersAndOldForecastsAreIgnored() {
        // two wet minutes are less than the three a change must last
        assertEquals(1, timeline(12, 13).getPrecipitationBlocks(false, NOW).size());
        // nothing is known more than twelve hours after the current conditions
        assertNull(timeline().getNextChange(NOW + 13 * 3600000L));
        // The only forecast points end an hour after NOW, and the test expects no later neighbour
        // thirteen hours on.
        assertNull(timeline().findSurroundingPoints(NOW + 13 * 3600000L).getSecond());
    }
}
