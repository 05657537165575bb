/*
 * Performs an HTTPS GET and returns the body text with its status code. execute first merges
 * params into url through buildUrl. It then opens an HttpsURLConnection that carries the headers,
 * reads the whole response as UTF-8 into a string, and wraps the string and code in an
 * HttpResponse. The stream and the connection are released in a finally block, whether reading
 * succeeds or throws.
 */
package app.di;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    /**
     * Starts empty, and entries put here before execute are sent as request headers.
     */
    public final HashMap<String, String> headers;

    public final String url;

    public final Map<String, String> params;

    public HttpGetRequest(String url, HashMap<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins params as key=value pairs separated by '&'. Each value is URL-encoded as UTF-8, keys
     * are written as given, and a null value becomes an empty string. For example, url "/p" with
     * {a="x y"} gives "/p?a=x+y".
     */
    public static String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder paramStringBuilder = new StringBuilder();

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return url;
        }
        // The first pair is written with no leading separator, and the loop below puts '&' before
        // each later pair.
        Map.Entry<String, String> param = iterator.next();

        paramStringBuilder
                .append(param.getKey())
                .append("=")
                .append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            param = iterator.next();

            paramStringBuilder
                    .append("&")
                    .append(param.getKey())
                    .append("=")
                    .append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }

        String paramString = paramStringBuilder.toString();

        if (paramString.isEmpty()) {
            return url;
        }

        // When url already has a query, the params are joined with '&' (unless url already ends
        // with one) and handed to UrlUtils.appendQuery; otherwise '?' starts a new query.
        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                paramString = "&" + paramString;
            }
            return UrlUtils.appendQuery(url, paramString);
        } else {
            return url + "?" + paramString;
        }
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection urlConnection = null;

        InputStream responseStream = null;
        int responseCode;
        String json;
        try {
            String endpoint = buildUrl(this.url, this.params);
            Log.isLoggable("FirebaseCrashlytics", 2);

            URL url = new URL(endpoint);

            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }

            urlConnection.connect();

            // The status is read before the body, but getInputStream throws for error statuses, so
            // in that case execute throws rather than returning a response.
            responseCode = urlConnection.getResponseCode();

            responseStream = urlConnection.getInputStream();

            if (responseStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));

                // Reads in chunks of 8192 chars and appends only the cnt chars each read filled,
                // until read returns -1 at the end of the stream.
                char[] buffer = new char[8192];
                StringBuilder output = new StringBuilder();

                int cnt;
                while ((cnt = reader.read(buffer)) != -1) {
                    output.append(buffer, 0, cnt);
                }

                json = output.toString();
            } else {
                json = null;
            }
        } finally {
            if (responseStream != null)
                responseStream.close();
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return new HttpResponse(json, responseCode);
    }
}
