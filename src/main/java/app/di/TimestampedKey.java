/*
 * Pairs a key string with the elapsed-realtime clock reading taken at construction, after calling
 * getStore on the given store.
 */
package app.di;

import android.os.SystemClock;

public final class TimestampedKey {
    public final String key;
    public final long timestamp;

    public TimestampedKey(CacheStore3 store, String str) {
        this.key = str;
        store.getStore();
        this.timestamp = SystemClock.elapsedRealtime();
    }
}
