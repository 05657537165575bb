/*
 * A Callable that writes an expiry deadline for a key into the holder's store unless the cache
 * state already exists and is ready; it always returns null.
 */
package app.di;

import java.util.concurrent.Callable;

public final class LoadPageTask implements Callable {

    public final CacheHolder cache;
    public final long deadline;
    public final String key;

    public LoadPageTask(CacheHolder cacheholder, long l, String s) {
        cache = cacheholder;
        deadline = l;
        key = s;
    }

    @Override
    public final Object call() {
        // The state is read once into a local, so the null test and the ready test see the same
        // object.
        CacheHolder holder = cache;
        CacheState state;
        // Only set the expiry while the state is absent or not yet ready.
        if ((state = holder.state) != null
                             && (state.ready.get() ? 1 : 0) != 0)
          ;
        else
          holder.store.expiry.setExpiryTime(key, deadline);
        // Only the side effect matters to callers.
        return null;
    }
}
