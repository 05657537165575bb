/*
 * Decodes WeatherResponse bodies that wrap a forecast in a fixed envelope, to show which forecast
 * fields are required and which take defaults. One test reads absent lists and optional values as
 * defaults, checks rounding, and checks that re-encoding is stable and omits defaults. The other
 * test feeds forecasts that each lack a field and expects MissingFieldException.
 */
package dralalio.launcher.backend.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class WeatherResponseTest {
    /**
     * A current data point with dt, temp, feels_like and one weather entry. Its id 501 is what the
     * first test reads back.
     */
    private static final String CURRENT = "{\"dt\":1700000000,\"temp\":21.4,\"feels_like\":19.6,"
            + "\"weather\":[{\"id\":501,\"description\":\"moderate rain\",\"icon\":\"10d\"}]}";

    private static WeatherResponse decode(String forecast) {
        String body = "{\"timestamp\":1700000000,\"provider\":\"test\",\"lat\":\"52.5\",\"long\":\"13.4\","
                + "\"lang\":\"en\",\"forecast\":" + forecast + "}";
        return Json.Default.decodeFromString(WeatherResponse.Companion.serializer(), body);
    }

    @Test
    public void absentListsAndOptionalValuesTakeTheirDefaults() {
        WeatherResponse response = decode("{\"current\":" + CURRENT + ",\"hourly\":[{\"dt\":1700003600,"
                + "\"temp\":20.6,\"feels_like\":18.2}]}");
        WeatherForecast forecast = response.forecast;
        // dt is in seconds and timestampDate is in milliseconds, so 1700000000 becomes
        // 1700000000000.
        assertEquals(1700000000000L, forecast.current.timestampDate);
        assertEquals(501, forecast.current.weather.get(0).id);
        assertTrue(forecast.minutely.isEmpty());
        assertTrue(forecast.daily.isEmpty());
        HourlyWeatherDataPoint hour = forecast.hourly.get(0);
        assertEquals(0f, hour.precipitationProbability, 0f);
        assertEquals(null, hour.getCurrentWeather());
        assertEquals(21f, hour.getTemperatureRounded(), 0f);
        // written back, the defaults are left out and the value reads back the same
        String json = Json.Default.encodeToString(WeatherResponse.Companion.serializer(), response);
        // Comparing two encodings rather than two objects shows that decode and encode settle on
        // the same text.
        assertEquals(json, Json.Default.encodeToString(WeatherResponse.Companion.serializer(),
                Json.Default.decodeFromString(WeatherResponse.Companion.serializer(), json)));
        assertTrue(!json.contains("minutely") && !json.contains("pop"));
    }

    @Test
    public void missingRequiredFieldsAreRefused() {
        // Each forecast omits something a passing body has: first current, then current's
        // feels_like and weather, then the daily entry's fields beyond dt and sunrise.
        for (String forecast : new String[]{"{\"hourly\":[]}",
                "{\"current\":{\"dt\":1700000000,\"temp\":21.4}}",
                "{\"current\":" + CURRENT + ",\"daily\":[{\"dt\":1700000000,\"sunrise\":1699990000}]}"}) {
            try {
                decode(forecast);
                fail("accepted " + forecast);
            } catch (MissingFieldException expected) {
            }
        }
    }
}
