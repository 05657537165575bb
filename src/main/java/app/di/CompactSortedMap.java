/*
 * Implements a sorted map whose smallest keys sit in a sorted list of at most arraySize entries,
 * searched by binary search, with all larger keys in a TreeMap. Inserting into a full list pushes
 * its largest entry into the tree, and removing from the list pulls the tree's smallest entry
 * back, so every list key sorts before every tree key. Both stores start as shared empty
 * collections and are replaced by real ones on first write. After makeImmutable, every mutating
 * path throws through checkMutable.
 */
package app.di;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps up to {@code arraySize} entries in a sorted list and the rest in an overflow tree map.
 */
public class CompactSortedMap extends AbstractMap {
    public final int arraySize;
    public List entryList;
    public Map overflowEntries;
    public boolean isImmutable;
    /**
     * Created on the first call to entrySet and reused afterwards.
     */
    public volatile MapEntrySet entrySetCache;
    /**
     * Descending view of the overflow TreeMap, created together with it.
     */
    public Map descendingOverflowView;
    public static final int EMPTY_SIZE = 0;

    public CompactSortedMap(int arraySize) {
        this.arraySize = arraySize;
        this.entryList = Collections.emptyList();
        this.overflowEntries = Collections.emptyMap();
        this.descendingOverflowView = Collections.emptyMap();
    }

    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        // A hit updates the existing list entry in place and returns its old value.
        int index = binarySearchArray(key);
        if (index >= 0) {
            CompactSortedMapEntry existingEntry = (CompactSortedMapEntry) this.entryList.get(index);
            return existingEntry.setValue(value);
        }
        checkMutable();
        // Replaces the shared empty list with an ArrayList sized to arraySize on the first insert.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.arraySize);
        }
        int insertIndex = -(index + 1);
        // A key that would land beyond the list's capacity goes to the overflow map. For example,
        // with arraySize 2 and list keys [1, 3], putting 5 gives index -3 and insertIndex 2, so 5
        // goes to the tree.
        if (insertIndex >= this.arraySize) {
            return getOverflowMap().put(key, value);
        }
        // A full list moves its last entry to the overflow map
        if (this.entryList.size() == this.arraySize) {
            CompactSortedMapEntry lastEntry = (CompactSortedMapEntry) this.entryList.remove(this.arraySize - 1);
            getOverflowMap().put(lastEntry.key, lastEntry.value);
        }
        // Continuing the example, putting 2 gives insertIndex 1. The full list moves 3 to the tree
        // and becomes [1, 2].
        CompactSortedMapEntry newEntry = new CompactSortedMapEntry(this, key, value);
        this.entryList.add(insertIndex, newEntry);
        return null;
    }

    public final int getArrayEntryCount() {
        return this.entryList.size();
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // Because this checks mutability, reads use overflowEntries directly. The first call swaps
        // the empty map for a TreeMap and builds its descending view.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.descendingOverflowView = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return binarySearchArray(comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }

    public final Object removeArrayEntry(int i) {
        checkMutable();
        CompactSortedMapEntry removedEntry = (CompactSortedMapEntry) this.entryList.remove(i);
        Object value = removedEntry.value;
        // Refills the list with the smallest overflow entry
        if (!this.overflowEntries.isEmpty()) {
            Iterator iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            CompactSortedMapEntry newEntry = new CompactSortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue());
            // Appending at the end keeps the list sorted because every overflow key sorts after
            // the remaining list keys. The entry is then removed from the tree through its
            // iterator.
            this.entryList.add(newEntry);
            iterator.remove();
        }
        return value;
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new MapEntrySet(this);
        }
        return this.entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompactSortedMap)) {
            return super.equals(obj);
        }
        CompactSortedMap compactSortedMap = (CompactSortedMap) obj;
        int size = size();
        if (size != compactSortedMap.size()) {
            return false;
        }
        int arrayEntryCount = getArrayEntryCount();
        // When both maps split their entries the same way, the lists are compared pairwise and
        // then the overflow maps. Otherwise the full entry sets are compared.
        if (arrayEntryCount == compactSortedMap.getArrayEntryCount()) {
            for (int i = 0; i < arrayEntryCount; i++) {
                Map.Entry entry = (Map.Entry) this.entryList.get(i);
                Map.Entry otherEntry = (Map.Entry) compactSortedMap.entryList.get(i);
                if (!entry.equals(otherEntry)) {
                    return false;
                }
            }
            if (arrayEntryCount != size) {
                return this.overflowEntries.equals(compactSortedMap.overflowEntries);
            }
            return true;
        }
        return entrySet().equals(compactSortedMap.entrySet());
    }

    public void makeImmutable() {
        if (!this.isImmutable) {
            // Empty overflow maps become the shared empty map, and others are wrapped as
            // unmodifiable views. The flag then makes checkMutable throw on later writes.
            this.overflowEntries = this.overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowEntries);
            this.descendingOverflowView = this.descendingOverflowView.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflowView);
            this.isImmutable = true;
        }
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int index = binarySearchArray(comparable);
        if (index >= 0) {
            CompactSortedMapEntry entry = (CompactSortedMapEntry) this.entryList.get(index);
            return entry.value;
        }
        return this.overflowEntries.get(comparable);
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        for (int i = 0; i < getArrayEntryCount(); i++) {
            CompactSortedMapEntry entry = (CompactSortedMapEntry) this.entryList.get(i);
            hashCode += entry.hashCode();
        }
        // Adds the overflow map's hash to the sum of the list entries' hashes, and an empty
        // overflow map adds nothing.
        if (this.overflowEntries.size() > 0) {
            hashCode += this.overflowEntries.hashCode();
        }
        return hashCode;
    }

    /**
     * Returns the index of the key in the list, or -(insertion point + 1) if it is absent.
     */
    public final int binarySearchArray(Comparable key) {
        int low = 0;
        int high = this.entryList.size() - 1;
        // Compares with the last key first, so a key above every list key returns -(size + 1)
        // after one comparison. With keys [1, 3], searching for 5 returns -3, an insertion point
        // of 2.
        if (high >= 0) {
            CompactSortedMapEntry lastEntry = (CompactSortedMapEntry) this.entryList.get(high);
            int lastKeyResult = key.compareTo(lastEntry.key);
            if (lastKeyResult > 0) {
                return -(high + 2);
            }
            if (lastKeyResult == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            CompactSortedMapEntry midEntry = (CompactSortedMapEntry) this.entryList.get(mid);
            int midKeyResult = key.compareTo(midEntry.key);
            if (midKeyResult < 0) {
                high = mid - 1;
            } else if (midKeyResult > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // When the key is not found, low is the insertion point. With keys [1, 3, 5], searching
        // for 2 ends with low 1 and returns -2.
        return -(low + 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int index = binarySearchArray(comparable);
        // A key in the list is removed through removeArrayEntry so that the list is refilled from
        // the tree.
        if (index >= 0) {
            return removeArrayEntry(index);
        }
        if (this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(comparable);
    }

    @Override
    public final int size() {
        return this.entryList.size() + this.overflowEntries.size();
    }
}
