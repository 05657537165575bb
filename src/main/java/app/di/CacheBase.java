/*
 * The base of the caches that report to a CacheStore3 log sink (KeyRangeCache): each keeps the
 * sink it was built with and clears its own state in onReset. Declared nowhere in the first commit.
 */
package app.di;

public abstract class CacheBase {
    public final CacheStore3 store;

    public CacheBase(CacheStore3 store) {
        this.store = store;
    }

    public abstract void onReset();
}
