/*
 * A set base class that reads elements by position. Its list view is built lazily on first use and
 * cached in listView, and asList and copyIntoArray share that one instance. forEach and
 * spliterator visit indices 0 to size() − 1 in order.
 */
package app.di;

import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

public abstract class IndexedSet<E> extends ReadOnlySet.CachedListSet<E> {
    @Override
    public final ControlFlowGraph<E> asList() {
        // The first call to either asList or copyIntoArray creates the view and stores it, and
        // later calls reuse it.
        UnknownNullnessObject list = this.listView;
        if (list == null) {
            list = new ImmutableListView(this);
            this.listView = list;
        }
        return list.asList();
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        UnknownNullnessObject list = this.listView;
        if (list == null) {
            list = new ImmutableListView(this);
            this.listView = list;
        }
        return list.copyIntoArray(dst);
    }

    @Override
    public final void forEach(Consumer<? super E> consumer) {
        Objects.requireNonNull(consumer);
        // The size is read once, so the loop bound stays fixed during iteration.
        int n = size();
        for (int i = 0; i < n; ++i) {
            // Elements are read straight from the backing store of the concrete subclass
            consumer.accept((E) ((ArrayBackedSet) this).elements.get(i));
        }
    }

    @Override
    public final Spliterator<E> spliterator() {
        final int n = size();
        // Each index from the range spliterator is turned into an element by this getter.
        ElementAtIndex getter = new ElementAtIndex(this);
        // Maps each index in [0, n) to its element; 1297 = ORDERED | DISTINCT | NONNULL | IMMUTABLE
        return (Spliterator<E>) new MappingSpliterator(IndexRanges.range(n).spliterator(), getter, 1297, null);
    }
}
