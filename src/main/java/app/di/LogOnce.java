/*
 * Static helpers that add each message string to the shared LogOnceImpl.seenKeys set the first
 * time it is seen; the error argument is not read, and touch only references the singleton.
 */
package app.di;

import java.util.HashSet;

public final class LogOnce {
    public static final LogOnceImpl instance = new LogOnceImpl();

    public static void logErrorOnce(String message, Throwable error) {
        instance.getClass();
        HashSet seenKeys = LogOnceImpl.seenKeys;
        if (!seenKeys.contains(message)) {
            seenKeys.add(message);
        }
    }

    public static void logOnce(String message) {
        instance.getClass();
        HashSet seenKeys = LogOnceImpl.seenKeys;
        if (!seenKeys.contains(message)) {
            seenKeys.add(message);
        }
    }

    public static void touch() {
        instance.getClass();
    }
}
