/*
 * KeyRangeCache's entries by integer key. Declared nowhere in the first commit.
 */
package app.di;

import java.util.HashMap;

public final class EntryMap extends HashMap<Integer, CacheEntry> {
}
