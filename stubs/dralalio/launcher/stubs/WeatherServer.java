/*
 * Stands in for the app backend's weather endpoint (GET /weather2?lat=&long=&lang=), which can't be
 * had here. A small HTTP server on 127.0.0.1 that tests start and point the app at through the
 * setting ServerOverrideInterceptor.PROPERTY. It answers from the request: a WeatherResponse for the
 * asked place and language, whose conditions follow from the coordinates (warmer nearer the
 * equator, rain where the longitude is negative, a shower starting ten minutes from now where the
 * latitude is negative). A request without a session header gets 401, a missing or unreadable
 * coordinate 400, any other path 404. Every request is recorded.
 */
package dralalio.launcher.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer extends LocalServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public WeatherServer() throws IOException {
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(exchange.getRequestURI().toString());
        if (!path.endsWith("/weather2")) {
            reply(exchange, 404, error(404, "NO_ROUTE", path));
            return;
        }
        if (exchange.getRequestHeaders().getFirst("X-Session-Id") == null) {
            reply(exchange, 401, error(401, "NOT_SIGNED_IN", path));
            return;
        }
        float latitude;
        float longitude;
        try {
            latitude = Float.parseFloat(query.get("lat"));
            longitude = Float.parseFloat(query.get("long"));
        } catch (NullPointerException | NumberFormatException e) {
            reply(exchange, 400, error(400, "BAD_COORDINATES", path));
            return;
        }
        String lang = query.containsKey("lang") ? query.get("lang") : "en";
        reply(exchange, 200, forecast(latitude, longitude, lang, System.currentTimeMillis() / 1000L));
    }

    private static String forecast(float latitude, float longitude, String lang, long now) {
        float temperature = 30f - Math.abs(latitude) / 2f;
        String condition = longitude < 0
                ? "{\"id\":501,\"description\":\"moderate rain\",\"icon\":\"10d\"}"
                : "{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}";
        StringBuilder minutely = new StringBuilder();
        for (int minute = 1; minute <= 60; minute++) {
            boolean wet = longitude < 0 || (latitude < 0 && minute > 10);
            minutely.append(minute == 1 ? "" : ",").append("{\"dt\":").append(now + minute * 60L)
                    .append(",\"precipitation\":").append(wet ? "1.5" : "0").append('}');
        }
        StringBuilder hourly = new StringBuilder();
        for (int hour = 1; hour <= 24; hour++) {
            hourly.append(hour == 1 ? "" : ",").append("{\"dt\":").append(now + hour * 3600L)
                    .append(",\"temp\":").append(number(temperature - hour / 4f))
                    .append(",\"feels_like\":").append(number(temperature - hour / 4f - 1f))
                    .append(",\"pop\":").append(longitude < 0 ? "0.8" : "0.1")
                    .append(",\"weather\":[").append(condition).append("]}");
        }
        StringBuilder daily = new StringBuilder();
        for (int day = 0; day < 3; day++) {
            long dt = now + day * 86400L;
            daily.append(day == 0 ? "" : ",").append("{\"dt\":").append(dt)
                    .append(",\"sunrise\":").append(dt - 6 * 3600L).append(",\"sunset\":").append(dt + 6 * 3600L)
                    .append(",\"temp\":{\"day\":").append(number(temperature)).append(",\"min\":").append(number(temperature - 5f))
                    .append(",\"max\":").append(number(temperature + 3f)).append(",\"night\":").append(number(temperature - 4f))
                    .append(",\"eve\":").append(number(temperature - 1f)).append(",\"morn\":").append(number(temperature - 3f))
                    .append("},\"pop\":").append(longitude < 0 ? "0.8" : "0.1")
                    .append(",\"weather\":[").append(condition).append("]}");
        }
        return "{\"timestamp\":" + now + ",\"provider\":\"local\",\"lat\":\"" + number(latitude)
                + "\",\"long\":\"" + number(longitude) + "\",\"lang\":\"" + lang + "\",\"forecast\":{"
                + "\"current\":{\"dt\":" + now + ",\"temp\":" + number(temperature) + ",\"feels_like\":"
                + number(temperature - 1f) + ",\"weather\":[" + condition + "]},"
                + "\"minutely\":[" + minutely + "],\"hourly\":[" + hourly + "],\"daily\":[" + daily + "]}}";
    }

    private static String number(float value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

}
