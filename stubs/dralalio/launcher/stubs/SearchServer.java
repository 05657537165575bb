/*
 * Stands in for the outside servers of search, which can't be had here: Google's and DuckDuckGo's
 * suggestion APIs and the app backend's /app-info. A small HTTP server on 127.0.0.1 that tests
 * start and point the app at through the setting ServerOverrideInterceptor.PROPERTY. It answers
 * from the request: suggestions are the query followed by three words; app info comes from the
 * entries a test adds, an unknown package gets 404. A query or package "status:NNN" gets that
 * HTTP status with an error body, "garbage" an unreadable body. Every request is recorded.
 */
package dralalio.launcher.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchServer extends LocalServer {
    private static final String[] WORDS = {"weather", "news", "meaning"};

    private final Map<String, String> appInfo = new HashMap<>();
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public SearchServer() throws IOException {
    }

    /** Makes /app-info?pkg=packageName answer with these similar apps and tags. */
    public void addAppInfo(String packageName, List<String> similarApps, List<String> tags) {
        appInfo.put(packageName, "{\"version\":1,\"similar_apps\":" + jsonArray(similarApps) + ",\"tags\":" + jsonArray(tags) + "}");
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(exchange.getRequestURI().toString());
        String key = path.startsWith("/app-info") ? query.get("pkg") : query.get("q");
        if (key == null) {
            reply(exchange, 400, "application/json", error(400, "MISSING_PARAMETER", path));
        } else if (key.startsWith("status:")) {
            int status = Integer.parseInt(key.substring(7).trim());
            reply(exchange, status, "application/json", error(status, "REQUESTED", path));
        } else if (key.equals("garbage")) {
            reply(exchange, 200, "text/plain", "<<not what was asked for");
        } else if (path.startsWith("/complete/search")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
            for (String suggestion : suggestions(key)) {
                xml.append("<CompleteSuggestion><suggestion data=\"").append(suggestion).append("\"/></CompleteSuggestion>");
            }
            reply(exchange, 200, "text/xml", xml.append("</toplevel>").toString());
        } else if (path.startsWith("/ac")) {
            StringBuilder json = new StringBuilder("[");
            for (String suggestion : suggestions(key)) {
                json.append(json.length() > 1 ? "," : "").append("{\"phrase\":\"").append(suggestion).append("\"}");
            }
            reply(exchange, 200, "application/json", json.append("]").toString());
        } else if (path.startsWith("/app-info")) {
            String body = appInfo.get(key);
            if (body == null) {
                reply(exchange, 404, "application/json", error(404, "APP_NOT_FOUND", path));
            } else {
                reply(exchange, 200, "application/json", body);
            }
        } else {
            reply(exchange, 404, "application/json", error(404, "NO_ROUTE", path));
        }
    }

    private static List<String> suggestions(String query) {
        List<String> result = new ArrayList<>();
        result.add(query);
        for (String word : WORDS) {
            result.add(query + " " + word);
        }
        return result;
    }

    private static String jsonArray(List<String> values) {
        StringBuilder json = new StringBuilder("[");
        for (String value : values) {
            json.append(json.length() > 1 ? "," : "").append('"').append(value).append('"');
        }
        return json.append(']').toString();
    }

}
