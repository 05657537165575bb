/*
 * A read-only random-access list base: the subclass supplies size() and get(), and searching,
 * equality, hashing, iteration, copying and sub-lists are all built on those two calls. The
 * indexed add, addAll, remove and set throw UnsupportedOperationException. Iterators are ListItr
 * cursors over this list, and an empty list shares a single empty iterator. Sub-lists are SubList
 * views over this list rather than copies.
 */
package app.di;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList extends BaseList implements List, RandomAccess {

    /**
     * Shared by every empty list, so an empty list allocates no iterator; it walks
     * EmptyList.INSTANCE from position 0.
     */
    public static final ListItr EMPTY_ITERATOR = new ListItr(EmptyList.INSTANCE, 0);

    @Override
    public final ListItr listIterator(final int index) {
        // The index goes to LazyFactory.checkIndex with the current size before any iterator is
        // built, so the empty-list shortcut only runs after that check.
        LazyFactory.checkIndex(index, size());
        return isEmpty()
                ? EMPTY_ITERATOR
                : new ListItr(this, index);
    }

    @Override
    public final ListItr unmodifiableIterator() {
        return listIterator(0);
    }

    @Deprecated
    @Override
    public final AbstractImmutableList asList() {
        return this;
    }

    @Deprecated
    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object o) {
        // Equality here comes from equals() through indexOf, so a null argument is never found.
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }

        List list = (List) o;
        int size = size();
        if (size != list.size()) {
            return false;
        } else if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Equality.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            ListItr listItr = listIterator(0);
            Iterator it = list.iterator();
            // Sizes already match here. The loop ends true only when both iterators run out
            // together, and false if the other list ends first or an element pair differs.
            do {
                if (!listItr.hasNextItem()) {
                    if (!it.hasNext()) {
                        return true;
                    }
                    return false;
                }
            } while (it.hasNext() && Equality.equal(listItr.nextItem(), it.next()));
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Uses the same formula List.hashCode specifies: start at 1, then multiply by 31 and
            // add each element's hash. For example, [a, b] gives (31 + a.hashCode()) * 31 +
            // b.hashCode().
            hash = (hash * 31) + get(index).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object o) {
        // A null argument returns -1 without scanning, so null is never reported as present.
        if (o == null) {
            return -1;
        } else {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (o.equals(get(i))) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }

        // Scans from the last index down, so the first match found is the highest index holding an
        // equal element.
        for (int size = size() - 1; size >= 0; size--) {
            if (o.equals(get(size))) {
                return size;
            }
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Deprecated
    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AbstractImmutableList subList(int fromIndex, int toIndex) {
        LazyFactory.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // With size 5, subList(0, 5) returns this list and subList(2, 2) returns the shared empty
        // list. subList(1, 3) returns a SubList view starting at 1 with length 2.
        return length == size()
                ? this
                : length == 0
                ? EmptyList.INSTANCE
                : new SubList(
                        this, fromIndex, length
                );
    }

    @Override
    public void copyInto(Object[] target) {
        // Writes elements to target from slot 0, so target must have at least size() slots. Slots
        // beyond that are left untouched.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
    }
}
