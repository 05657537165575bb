/*
 * Wraps an iterator so that each element comes out paired with its zero-based position as an
 * IndexedValue; remove is refused.
 */
package app.di;

import java.util.Iterator;

public final class IndexedIterator<T> implements Iterator, ChangeHandler {
    public int index;
    public final Iterator<T> delegate;

    public IndexedIterator(Iterator<? extends T> iterator) {
        this.delegate = (Iterator<T>) iterator;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        // The index is read before it is incremented; after Integer.MAX_VALUE elements the int
        // wraps negative, and throwIndexOverflow is called instead of returning a wrong index.
        int i = this.index;
        this.index = i + 1;
        if (i < 0) {
            CollectionIndexKt.throwIndexOverflow();
            throw null;
        }
        return new IndexedValue<>(i, this.delegate.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
