/*
 * Base for read-only sets that supplies Set equality and hashing and lazily caches a list view
 * built from toArray.
 */
package app.di;

import java.util.Set;

public abstract class AbstractCollection extends UnmodifiableCollectionBase implements Set {

    /**
     * Not serialized; filled on the first asImmutableList call.
     */
    public transient FeedList asListCache;

    @Override
    public FeedList asImmutableList() {
        FeedList iw = asListCache;
        if (iw == null) {
            iw = buildAsList();
            asListCache = iw;
        }
        return iw;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Set) {
            Set otherSet = (Set) other;
            try {
                if (size() != otherSet.size()) {
                    return false;
                }
                // Equal sizes plus containsAll means equal contents. Null or mistyped elements
                // that make the lookup throw count as not equal.
                return containsAll(otherSet);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Object elem : this) {
            // Sums element hashes with null as 0, so equal sets hash alike in any order.
            hash += elem != null ? elem.hashCode() : 0;
        }
        return hash;
    }

    public FeedList buildAsList() {
        Object[] elements = this.toArray();
        FeedListIterator emptyIterator = FeedList.EMPTY_ITERATOR;
        int length = elements.length;
        // An empty set shares the single EMPTY list.
        return length == 0 ? ArrayFeedList.EMPTY : new ArrayFeedList(length, elements);
    }
}
