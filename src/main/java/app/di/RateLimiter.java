package app.di;

import java.util.ArrayDeque;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Allows at most maxEvents acquisitions of one key within windowMillis, measured on timeSource.
 */
public final class RateLimiter {
    public final Function0<Long> timeSource;
    public final int maxEvents;
    public final long windowMillis;
    private final HashMap<Integer, ArrayDeque<Long>> acquisitions = new HashMap<>();

    public RateLimiter(Function0<Long> timeSource, int maxEvents, long windowMillis) {
        this.timeSource = timeSource;
        this.maxEvents = maxEvents;
        this.windowMillis = windowMillis;
    }

    /** Records an acquisition of key and returns true, or returns false when the key's limit is reached. */
    public final synchronized boolean tryAcquire(int key) {
        long now = timeSource.invoke();
        ArrayDeque<Long> times = acquisitions.get(key);
        if (times == null) {
            times = new ArrayDeque<>();
            acquisitions.put(key, times);
        }
        while (!times.isEmpty() && now - times.peekFirst() >= windowMillis) {
            times.pollFirst();
        }
        if (times.size() >= maxEvents) {
            return false;
        }
        times.addLast(now);
        return true;
    }
}
