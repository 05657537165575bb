/*
 * Holds the descriptive fields for one cached item: key, source URL, timestamp, size bounds,
 * version, an index array and an ordered integer map; offset, indexes and version can be changed
 * after construction.
 */
package app.di;

import java.util.TreeMap;

public final class CacheEntry2 {
    public final int minSize;
    public final int maxSize;
    public final String key;
    public final String url;
    public final long timestamp;
    public long offset;
    public int[] indexes;
    public int version;
    public final TreeMap<Integer, Integer> offsetMap;

    public CacheEntry2(String key, String url, long timestamp, int version, int minSize, int maxSize, int[] indexes, TreeMap offsetMap) {
        this.key = key;
        this.version = version;
        this.url = url;
        this.timestamp = timestamp;
        // Offset is not a constructor argument; every entry starts at zero.
        this.offset = 0L;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.indexes = indexes;
        // The caller's map object is stored by reference, so later changes to it show through this
        // entry.
        this.offsetMap = offsetMap;
    }
}
