/*
 * Formats an entry as key=value, reading both fields through the EntryMap.MapEntry subclass.
 */
package app.di;

import java.util.Map;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public final String toString() {
        final EntryMap.MapEntry entry = (EntryMap.MapEntry) this;
        return String.valueOf((Object) entry.key) + "=" + entry.value;
    }
}
