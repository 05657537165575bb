/*
 * Read-only Map base whose view-building and size-reading methods cast this to ImmutableMapImpl
 * and read its table and size, so any subclass that uses them must be that class. Every mutator
 * throws UnsupportedOperationException. Entry, key and value views are created on first use and
 * cached; equals, hashCode and toString all work through the entry set, and key lookups go through
 * the abstract get.
 */
package app.di;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    /**
     * Transient, so these caches are not serialized; each is null after deserialization and is
     * rebuilt on the next call that needs it.
     */
    public transient ImmutableMapEntrySet entrySetCache;
    public transient ImmutableMapKeySet keySetCache;
    public transient ImmutableMapView valuesCache;

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * A key mapped to null reports false here, the same as an absent key.
     */
    @Override
    public final boolean containsKey(Object obj) {
        return get(obj) != null;
    }

    @Override
    public final Set entrySet() {
        ImmutableMapEntrySet immutableMapEntrySet = this.entrySetCache;
        if (immutableMapEntrySet != null) {
            return immutableMapEntrySet;
        }
        ImmutableMapImpl impl = (ImmutableMapImpl) this;
        ImmutableMapEntrySet immutableMapEntrySet2 = new ImmutableMapEntrySet(impl, impl.table, impl.size);
        this.entrySetCache = immutableMapEntrySet2;
        return immutableMapEntrySet2;
    }

    /**
     * Any Map with equal entries is equal, whatever its class, because only the entry sets are
     * compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    /**
     * A stored null also yields defaultValue.
     */
    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        Object value = get(obj);
        return value != null ? value : defaultValue;
    }

    /**
     * Sums the entry hash codes, with a null entry adding 0, so the result does not depend on
     * iteration order; the entry set is built and cached here if absent, as entrySet() does.
     */
    @Override
    public final int hashCode() {
        ImmutableMapEntrySet immutableMapEntrySet = this.entrySetCache;
        if (immutableMapEntrySet == null) {
            ImmutableMapImpl impl = (ImmutableMapImpl) this;
            ImmutableMapEntrySet immutableMapEntrySet2 = new ImmutableMapEntrySet(impl, impl.table, impl.size);
            this.entrySetCache = immutableMapEntrySet2;
            immutableMapEntrySet = immutableMapEntrySet2;
        }
        FeedIterator feedIterator = (FeedIterator) immutableMapEntrySet.iterator();
        int hash = 0;
        while (feedIterator.hasNext()) {
            Object object = feedIterator.next();
            hash += object != null ? object.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return ((ImmutableMapImpl) this).size == 0;
    }

    @Override
    public final Set keySet() {
        ImmutableMapKeySet immutableMapKeySet = this.keySetCache;
        if (immutableMapKeySet != null) {
            return immutableMapKeySet;
        }
        ImmutableMapImpl impl = (ImmutableMapImpl) this;
        ImmutableMapView immutableMapView = new ImmutableMapView(0, impl.size, impl.table);
        ImmutableMapKeySet immutableMapKeySet2 = new ImmutableMapKeySet(impl, immutableMapView);
        this.keySetCache = immutableMapKeySet2;
        return immutableMapKeySet2;
    }

    /**
     * All mutators are deprecated and throw, so an instance cannot be changed through the Map
     * interface.
     */
    @Override
    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((ImmutableMapImpl) this).size;
        // A negative size is rejected with IllegalArgumentException before the buffer is sized.
        if (size < 0) {
            throw new IllegalArgumentException(StringConcat.concat("size cannot be negative but was: ", size));
        }
        // Reserves 8 chars per entry, computed in long so large sizes cannot overflow, and capped
        // at 2^30; for example 3 entries reserve 24 chars.
        int capacity = (int) Math.min(size * 8L, 1073741824L);
        StringBuilder sb = new StringBuilder(capacity);
        sb.append('{');
        // first suppresses the separator before the first entry, giving output such as {a=1, b=2}.
        boolean first = true;
        Iterator it = ((ImmutableMapEntrySet) entrySet()).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        ImmutableMapView immutableMapView = this.valuesCache;
        if (immutableMapView != null) {
            return immutableMapView;
        }
        ImmutableMapImpl impl = (ImmutableMapImpl) this;
        ImmutableMapView immutableMapView2 = new ImmutableMapView(1, impl.size, impl.table);
        this.valuesCache = immutableMapView2;
        return immutableMapView2;
    }

    @Override
    public abstract Object get(Object obj);

    /**
     * Searches the cached values view, creating it if needed; that view's contains decides how
     * null is matched.
     */
    @Override
    public final boolean containsValue(Object obj) {
        ImmutableMapView immutableMapView = this.valuesCache;
        if (immutableMapView == null) {
            ImmutableMapImpl impl = (ImmutableMapImpl) this;
            ImmutableMapView immutableMapView2 = new ImmutableMapView(1, impl.size, impl.table);
            this.valuesCache = immutableMapView2;
            immutableMapView = immutableMapView2;
        }
        return immutableMapView.contains(obj);
    }
}
