/*
 * Holds map helpers that work on MutableMapImpl values passed as plain objects.
 */
package app.di;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapOpsKt {
    /**
     * Returns the target itself when other is empty. Otherwise it makes the target writable,
     * copying it first if it is not mutable, and puts all of other's entries in, so callers must
     * keep the returned map.
     */
    public static final MutableMapImpl merge(Object target, Object other) {
        MutableMapImpl map = (MutableMapImpl) target;
        AbstractMap otherMap = (MutableMapImpl) other;
        if (!otherMap.isEmpty()) {
            if (!map.isMutable) {
                map = map.mutableCopy();
            }
            map.makeMutable();
            if (!otherMap.isEmpty()) {
                map.putAll(otherMap);
            }
        }
        return map;
    }

    public static final void verifyEntries(Object target, Object checker) {
        MutableMapImpl map = (MutableMapImpl) target;
        EntryChecker entryChecker = (EntryChecker) checker;
        // An empty map returns at once without checking anything.
        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }
}
