/*
 * One entry that a KeyRangeCache makes for a key: the cache it belongs to and the name it is
 * made under. Declared nowhere in the first commit.
 */
package app.di;

public final class CacheEntry {
    public final CacheBase cache;
    public final String name;

    public CacheEntry(CacheBase cache, String name) {
        this.cache = cache;
        this.name = name;
    }
}
