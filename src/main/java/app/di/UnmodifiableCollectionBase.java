package app.di;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/** Read-only collection base; every mutating method throws {@link UnsupportedOperationException}. */
public abstract class UnmodifiableCollectionBase extends AbstractCollection implements Serializable {

  abstract public FeedIterator iteratorImpl();

  abstract boolean isPartial();

  public static final Object[] EMPTY_ARRAY = new Object[0];

  @Override
  public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    // This forces a NullPointerException when the target array is null.
    other.getClass();
    int size = size();
    // If the target is too small and a backing array exists, the slice is copied straight from it
    // with the target's runtime component type.
    if (other.length < size) {
      Object[] internal = backingArray();
      if (internal != null) {
        return Arrays.copyOfRange(
            internal, getStartIndex(), getEndIndex(), other.getClass());
      }
      // Otherwise a new array of the target's component type and exact size is created and filled.
      other = (Object[]) Array.newInstance(other.getClass().getComponentType(), size);
    } else if (other.length > size) {
      // A larger target gets null right after the last element, as the Collection.toArray contract
      // requires; the slots after that are left unchanged.
      other[size] = null;
    }
    // This path relies on subclasses overriding copyIntoArray; the base version throws.
    copyIntoArray(other);
    return other;
  }

  /** Copies the elements into {@code dst}; subclasses provide the implementation. */
  int copyIntoArray(Object[] dst) {
    // Subclasses that can reach the fallback toArray path must override this.
    throw null;
  }

  /** The array backing this collection, or null if there is none. */
  Object[] backingArray() {
    // Returning null sends toArray to copyIntoArray instead of the direct range copy.
    return null;
  }

  /** Index in the backing array of the first item of this collection. */
  int getStartIndex() {
    // This is only called when backingArray returns non-null, so subclasses that provide an array
    // must override it together with getEndIndex.
    throw new UnsupportedOperationException();
  }

  /** Index in the backing array just after the last item of this collection. */
  int getEndIndex() {
    throw new UnsupportedOperationException();
  }

  public FeedList asImmutableList() {
    throw null;
  }

  @Override
  public Iterator iterator() {
    return iteratorImpl();
  }

  @Deprecated
  @Override
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean addAll(Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean removeAll(Collection oldElements) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean retainAll(Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }
}
