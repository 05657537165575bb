package app.di;

import java.util.Map;

/**
 * Where a {@link LogSink}'s reports end up: ForwardingLogger hands each report (its tag, level,
 * error, payload and extras) on to one of these unchanged.
 */
public interface CacheStore3 {
    void record(String tag, int level, Throwable t, byte[] payload, Map extras);
}
