package lib;

import androidx.recyclerview.widget.SortedList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A sorted list of a list adapter's items (androidx's SortedList) that can also be walked as an
 * Iterable, e.g. to hand the current selection to a listener.
 */
public class ItemList<T> extends SortedList<T> implements Iterable<T> {
    public ItemList(Class<T> itemClass, SortedList.Callback<T> callback) {
        super(itemClass, callback);
    }

    /** Puts [item] in the place of the same item (e.g. its copy with the check flipped). */
    public final void toggle(T item) {
        add(item);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int next = 0;

            @Override
            public boolean hasNext() {
                return next < size();
            }

            @Override
            public T next() {
                if (next >= size()) {
                    throw new NoSuchElementException();
                }
                return get(next++);
            }
        };
    }
}
