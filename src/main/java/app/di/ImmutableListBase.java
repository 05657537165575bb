/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException, iteration
 * goes through createIterator, and toArray works through subclass hooks. A subclass backed by an
 * array supplies getArray and the two offsets, while other subclasses supply copyInto. The default
 * hooks throw NullPointerException, so a subclass must override every hook that toArray reaches
 * for it.
 */
package app.di;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableListBase extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    abstract boolean isPartialView();

    int getEndOffset() {
        throw null;
    }

    int getStartOffset() {
        throw null;
    }

    public AbstractImmutableList asImmutableList() {
        throw null;
    }

    public abstract UnmodifiableListIterator createIterator();

    Object[] getArray() {
        throw null;
    }

    void copyInto(Object[] objArr) {
        throw null;
    }

    @Override
    public Iterator iterator() {
        return createIterator();
    }

    @Override
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // With a zero-length seed the array is always allocated inside toArray, at exactly size
        // elements.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // This dereferences the argument and so throws NullPointerException for a null array.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] array = getArray();
            if (array != null) {
                // For example, with size 3, start 2 and end 5, this returns a new array holding
                // backing elements 2 to 4, of the caller's array type.
                return Arrays.copyOfRange(array, getStartOffset(), getEndOffset(), objArr.getClass());
            }
            // Without a backing array, a new array is made with the same component type and
            // exactly size slots.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        } else if (length > size) {
            // If the array is longer, the slot after the last element is set to null, so size 2 in
            // a 5-slot array nulls index 2.
            objArr[size] = null;
        }
        copyInto(objArr);
        return objArr;
    }
}
