/*
 * Session interface that can be written to, flushed and closed, and queried for status, timeout,
 * stream, name and path.
 */
package app.di;

public interface ProcessSession {
    void close();

    boolean isClosed();

    void write(CityResult request, boolean batch);

    void flush();

    long getTimeout();

    GeoLocation getStream();

    boolean isRunning();

    boolean isReady();

    String getName();

    String getPath();
}
