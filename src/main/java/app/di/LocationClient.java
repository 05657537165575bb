/*
 * Declares the steps of one HTTP exchange: writing headers and body, flushing and finishing the
 * request, reading the response, getting its connection and cancelling.
 */
package app.di;

public interface LocationClient {
    void flushRequest();

    ResponseSource openResponseBody(HttpResponse response);

    RequestSink createRequestBody(HttpRequest request, long contentLength);

    Connection getConnection();

    void cancel();

    HttpResponse.Builder readResponseHeaders(boolean expectContinue);

    void writeRequestHeaders(HttpRequest request);

    void finishRequest();

    long reportedContentLength(HttpResponse response);
}
