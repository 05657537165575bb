/*
 * Single-slot pool guarded by the slot array's own monitor.
 */
package app.di;

public final class PoolHolder {
    public static boolean isDisposed;
    public static final PayloadSink[] POOL;

    public static PooledHolder cachedHolder;

    static {
        POOL = new PayloadSink[1];
    }

    public static PayloadSink obtainPooledItem() {
        // Locking on POOL serialises readers of the one slot.
        synchronized (POOL) {
            PayloadSink pooledHolder = PoolHolder.POOL[0];
            // A negative count marks the pooled item as no longer usable
            if (pooledHolder != null && pooledHolder.remaining < 0) {
                // The slot is cleared, but the item read above is still returned.
                PoolHolder.POOL[0] = null;
            }
            return pooledHolder;
        }
    }
}
