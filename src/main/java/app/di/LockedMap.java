/*
 * Keeps a KeyLock per Key, guarding every lookup, removal and create-if-absent with one lock
 * object so each runs atomically against the others. The no-argument constructor pairs a private
 * lock with an insertion-ordered LinkedHashMap.
 */
package app.di;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class LockedMap {
    public final Object lock;
    public final Object map;

    public LockedMap() {
        this.lock = new Object();
        this.map = new LinkedHashMap();
    }

    public LockedMap(BillingError billingError, ArrayList arrayList) {
        this.lock = arrayList;
        this.map = billingError;
    }

    public final List removeByName(String str) {
        List list;
        synchronized (this.lock) {
            Map map = (Map) this.map;
            // Matches are gathered first and removed in a second loop, because removing from the
            // map while iterating its entrySet would throw ConcurrentModificationException.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (StringUtils2.areEqual(((Key) entry.getKey()).name, str)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (Key key : (Set<Key>) linkedHashMap.keySet()) {
                Map map2 = (Map) this.map;
                map2.remove(key);
            }
            // Returns the removed values in map order, or an empty list when no key has that name.
            list = CollectionsKt.toList(linkedHashMap.values());
        }
        return list;
    }

    public final KeyLock remove(Key key) {
        KeyLock keyLock;
        synchronized (this.lock) {
            // Returns null when the key was absent.
            keyLock = (KeyLock) ((Map) this.map).remove(key);
        }
        return keyLock;
    }

    public final boolean contains(Key key) {
        boolean containsKey;
        synchronized (this.lock) {
            containsKey = ((Map) this.map).containsKey(key);
        }
        return containsKey;
    }

    public final KeyLock getOrCreate(Key key) {
        KeyLock keyLock;
        synchronized (this.lock) {
            Map map = (Map) this.map;
            keyLock = (KeyLock) map.get(key);
            // The lookup, creation and store happen under one lock, so concurrent callers for the
            // same key all receive the same KeyLock.
            if (keyLock == null) {
                keyLock = new KeyLock(key);
                map.put(key, keyLock);
            }
        }
        return keyLock;
    }
}
