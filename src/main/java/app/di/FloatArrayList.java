/*
 * Array-backed list of primitive floats that boxes and unboxes at the List interface. Elements
 * live in data from index 0 up to count. The array may be longer than count and grows by about
 * 1.5x when full. Every mutator first calls ensureMutable, and most of them increment modCount.
 */
package app.di;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A growable, array-backed list of {@code float} primitives.
 */
public final class FloatArrayList extends AbstractMutableList implements RandomAccess, Modifiable {

  /**
   * Backing storage: only indexes below count hold elements, and the rest is spare capacity.
   */
  public float[] data;
  public int count;

  static {
    new FloatArrayList(0, new float[0]).mutable = false;
  }

  /** Constructs an empty list with default capacity. */
  public FloatArrayList() {
    // Starts with room for ten elements before the first growth.
    this(0, new float[10]);
  }

  public FloatArrayList(int count, float[] data) {
    this.data = data;
    this.count = count;
  }

  @Override
  public boolean add(Object element) {
    addFloat((float)element); // unboxing
    return true;
  }

  public void addFloat(float element) {
    ensureMutable();
    if (count == data.length) {
      // Grows to one and a half times plus one, so a full array of 10 becomes 16. The plus one
      // also lets a zero-length array grow.
      int newCapacity = count * 3 / 2 + 1;
      float[] newData = new float[newCapacity];
      System.arraycopy(data, 0, newData, 0, count);
      data = newData;
    }
    data[count++] = element;
  }

  @Override
  public void add(int i, Object element) {
    float element1 = (float)element; // unboxing

    ensureMutable();
    if (i < 0 || i > count) {
      throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + count);
    }

    // With spare room, elements from i onward slide right by one in place. Otherwise they are
    // copied into the new array, leaving slot i free.
    if (count < data.length) {
      // Shift everything over to make room
      System.arraycopy(data, i, data, i + 1, count - i);
    } else {
      // Resize to 1.5x the size
      int newCapacity = count * 3 / 2 + 1;
      float[] newData = new float[newCapacity];

      // Copy the elements up to index
      System.arraycopy(data, 0, newData, 0, i);
      // Copy from index up to the end
      System.arraycopy(data, i, newData, i + 1, count - i);
      data = newData;
    }

    data[i] = element1;
    count++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureMutable();
    Objects.requireNonNull(collection);
    // Only another FloatArrayList takes the bulk-copy path; any other collection is handed to the
    // parent implementation.
    if (!(collection instanceof FloatArrayList)) {
      return super.addAll(collection);
    }
    FloatArrayList other = (FloatArrayList) collection;
    int added = other.count;
    if (added == 0) {
      return false;
    }
    int oldCount = count;
    // Rejects totals that would pass Integer.MAX_VALUE before the sum can wrap negative.
    if (Integer.MAX_VALUE - oldCount < added) {
      throw new OutOfMemoryError();
    }
    int newCount = oldCount + added;
    if (newCount > data.length) {
      // Grows to exactly the combined size, with no extra headroom.
      data = Arrays.copyOf(data, newCount);
    }
    System.arraycopy(other.data, 0, data, count, other.count);
    count = newCount;
    modCount++;
    return true;
  }


  @Override
  public boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  public void checkIndex(int index) {
    if (index < 0 || index >= count) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FloatArrayList)) {
      return super.equals(other);
    }
    FloatArrayList that = (FloatArrayList) other;
    if (count != that.count) {
      return false;
    }
    float[] otherData = that.data;
    for (int i = 0; i < count; i++) {
      // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 apart from -0.0, which matches
      // hashCode.
      if (Float.floatToIntBits(data[i]) != Float.floatToIntBits(otherData[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Object get(int index) {
    checkIndex(index);
    return data[index];
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    for (int i = 0; i < count; i++) {
      hashCode = 31 * hashCode + Float.floatToIntBits(data[i]);
    }
    return hashCode;
  }

  @Override
  public int indexOf(Object element) {
    if (!(element instanceof Float)) return -1;
    float unboxed = (Float) element;
    for (int i = 0; i < count; ++i) {
      // Unlike equals, == never matches NaN and treats 0.0 and -0.0 as equal.
      if (data[i] == unboxed) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public Object remove(int i) {
    ensureMutable();
    checkIndex(i);
    float value = data[i];
    // Removing the last element needs no shift; its old slot is simply left beyond count.
    if (i < count - 1) {
      System.arraycopy(data, i + 1, data, i, count - i - 1);
    }
    count--;
    modCount++;
    return value;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    System.arraycopy(data, toIndex, data, fromIndex, count - toIndex);
    count -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public Object set(int index, Object element) {
    // A null argument throws NullPointerException and a non-Float throws ClassCastException here,
    // before the list is touched.
    float element1 = (float)element; // unboxing

    ensureMutable();
    checkIndex(index);
    float previous = data[index];
    data[index] = element1;
    return previous;
  }

  @Override
  public int size() {
    return count;
  }

  @Override
  public ListCopy mutableCopyWithCapacity(int capacity) {
    // The capacity must fit every element, and slots past count in the copy are zero.
    if (capacity < count) throw new IllegalArgumentException();
    return new FloatArrayList(count, Arrays.copyOf(data, capacity));
  }
}
