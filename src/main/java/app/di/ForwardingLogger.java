/*
 * Sends every report call unchanged to the CacheStore3 given at construction, by calling its
 * record method with the same five arguments.
 */
package app.di;

import java.util.Map;

public final class ForwardingLogger implements LogSink {
    public final CacheStore3 target;

    public ForwardingLogger(CacheStore3 target) {
        this.target = target;
    }

    @Override
    public final void report(String message, int priority, Throwable t, byte[] buffer, Map properties) {
        target.record(message, priority, t, buffer, properties);
    }
}
