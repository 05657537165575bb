/*
 * Holds two atomic integer counters, each starting at zero, safe to update from several threads.
 */
package app.di;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterPair {
    public final AtomicInteger requestCount = new AtomicInteger();
    public final AtomicInteger retryCount = new AtomicInteger();
}
