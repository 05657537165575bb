/*
 * Pool that delegates to BasePool, constructed with 12, and serialises every acquire and release
 * on the single lock object.
 */
package app.di;

/**
 * Thread-safe pool class.
 *
 */

public final class SynchronizedPool<T> extends BasePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final boolean release(T instance) {
        synchronized(lock) {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire() {
        synchronized(lock) {
            return super.acquire();
        }
    }

}
