/*
 * Lazily creates one shared ConfigCache and keeps a counter that decrementPending never takes
 * below zero.
 */
package app.di;

import android.content.Context;

/**
 * Holds a lazily created shared {@link ConfigCache} (double-checked locking) and a pending counter.
 */
public final class InstanceHolder {
    public static volatile ConfigCache instance;
    public static volatile SecondaryCache secondaryInstance;
    public static int pendingCount;

    public static ConfigCache getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        ConfigCache current = instance;
        // Double-checked locking: the volatile field is read once outside the lock and again
        // inside it, so concurrent first callers create only one ConfigCache.
        if (current == null) {
            synchronized (ConfigCache.class) {
                current = instance;
                if (current == null) {
                    current = new ConfigCache(0, new NoOpPolicy() {});
                    instance = current;
                }
            }
        }
        return current;
    }

    public static void decrementPending() {
        // At zero the call does nothing, so extra calls leave the count at 0.
        if (pendingCount > 0) {
            pendingCount--;
        }
    }
}
