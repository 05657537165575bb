/*
 * Cache that maps integer keys to entries it creates lazily under its name. The bounds, key set
 * and reset hook hold no logic here.
 */
package app.di;

import java.util.HashSet;

public final class KeyRangeCache extends CacheBase {
    public EntryMap cache;
    public String name;
    public HashSet keys;
    public Long lowerBound;
    public Long upperBound;

    @Override
    public final void onReset() {
    }

    public KeyRangeCache(CacheStore3 store) {
        super(store);
    }

    /**
     * Returns the stored entry, or else creates one named after this cache and stores it. The
     * cache field must be set before calling, since nothing here assigns it.
     */
    public final CacheEntry getOrCreate(Integer key) {
        if (this.cache.containsKey(key)) {
            return (CacheEntry) this.cache.getOrDefault(key, null);
        }
        CacheEntry entry = new CacheEntry(this, this.name);
        this.cache.put(key, entry);
        return entry;
    }
}
