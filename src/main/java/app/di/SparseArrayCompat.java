/*
 * Maps int keys to values in two parallel arrays kept sorted by key and searched by binary search.
 * Slots holding the DELETED sentinel count as empty: getOrDefault skips them, put reuses them, and
 * gc compacts them away whenever the garbage flag is set. put inserts in key order, shifting later
 * entries up; append is a quick path for keys above the current last. Capacity grows to (2^k − 12)
 * / 4 slots.
 */
package app.di;

public final class SparseArrayCompat<E> implements Cloneable {
  // Placeholder for removed entries until gc() compacts the arrays
  public static final Object DELETED = new Object();
  /**
   * Set while DELETED slots may exist; size, get and toString check it, as does growth in put and
   * append, and gc clears it.
   */
  public boolean garbage;
  /**
   * Sorted ascending over the first size slots; slots past size are not meaningful.
   */
  public int[] keys;
  public int size;
  public Object[] values;

  public SparseArrayCompat() {
    // Capacity in bytes is the smallest (2^i - 12) that holds 40 bytes
    int bytes = 40;
    int i = 4;
    while (true) {
      if (i < 32) {
        int n = 1 << i;
        int idealsize = n - 12;
        if (bytes <= idealsize) {
          bytes = idealsize;
          break;
        } else {
          i++;
        }
      } else {
        break;
      }
    }
    // Worked: 2^4−12=4 and 2^5−12=20 are below 40, but 2^6−12=52 is not, so bytes is 52 and each
    // array gets 13 slots.
    int idealIntArraySize = bytes / 4;
    int[] initialKeys = new int[idealIntArraySize];
    this.garbage = false;
    this.keys = initialKeys;
    this.values = new Object[idealIntArraySize];
  }

  /**
   * Reads by index, not by key, after compacting, so i counts only live entries.
   */
  public final E get(int i) {
    if (this.garbage) {
      gc();
    }
    return (E) this.values[i];
  }

  /**
   * Walks the first size slots and moves each non-DELETED entry down to the next free position,
   * nulling its old value slot; key order is kept, and size becomes the number of entries kept.
   */
  public final void gc() {
    int n = this.size;
    int i = 0;
    int o = 0;
    int[] keys = this.keys;
    Object[] values = this.values;
    int i2 = 0;
    while (i2 < n) {
      Object val = values[i2];
      if (val != DELETED) {
        if (i2 != o) {
          keys[o] = keys[i2];
          values[o] = val;
          values[i2] = null;
        }
        i++;
      }
      i2++;
      // o always equals the number of entries kept so far, which is where the next one goes.
      o = i;
    }
    this.garbage = false;
    this.size = o;
  }

  @Override
  public final SparseArrayCompat<E> clone() {
    try {
      // super.clone copies fields shallowly, so both arrays are cloned to give the copy its own
      // slots; the stored values themselves stay shared.
      SparseArrayCompat<E> result = (SparseArrayCompat<E>) super.clone();
      int[] keysToCopy = this.keys;
      result.keys = keysToCopy.clone();
      Object[] valuesToCopy = this.values;
      result.values = valuesToCopy.clone();
      return result;
    } catch (CloneNotSupportedException e) {
      // Cannot happen, because the class implements Cloneable.
      AssertionError assertionError = new AssertionError(e);
      throw assertionError;
    }
  }

  public final int size() {
    if (this.garbage) {
      gc();
    }
    return this.size;
  }

  public final void put(int i, E e) {
    int idealsize;
    SparseArrayCompat<E> self = this;
    E value = e;
    int key = i;
    // A non-negative result is the key's index; otherwise its complement is the index where the
    // key belongs, as used below.
    int binarySearch = ContainerHelpers.binarySearch(self.size, i, self.keys);
    if (binarySearch < 0) {
      int i3 = ~binarySearch;
      // If the slot where the key belongs holds DELETED, it is reused in place, which keeps order
      // with no shift or growth.
      if (i3 < self.size && self.values[i3] == DELETED) {
        int slotKey = key;
        self.keys[i3] = slotKey;
        self.values[i3] = value;
        return;
      }
      // Compacting only when full may free room, and the search is repeated because gc moves
      // positions.
      if (self.garbage && self.size >= self.keys.length) {
        gc();
        int searchResult = ContainerHelpers.binarySearch(self.size, key, self.keys);
        i3 = ~searchResult;
      }
      if (self.size >= self.keys.length) {
        // Grow to the smallest (2^i4 - 12) bytes that fits one more entry
        int bytes = (self.size + 1) * 4;
        int i4 = 4;
        while (true) {
          if (i4 < 32) {
            int power = 1 << i4;
            int idealsize2 = power - 12;
            if (bytes <= idealsize2) {
              idealsize = idealsize2;
              break;
            } else {
              i4++;
            }
          } else {
            idealsize = bytes;
            break;
          }
        }
        // Example: at size 13 the arrays need 56 bytes, 52 is too small and 2^7−12=116 fits,
        // giving 29 slots; if no power up to 2^31 fits, the exact byte count is used.
        int idealIntArraySize = idealsize / 4;
        int[] grownKeys = new int[idealIntArraySize];
        int[] newKeys = grownKeys;
        Object[] grownValues = new Object[idealIntArraySize];
        Object[] newValues = grownValues;
        System.arraycopy(self.keys, 0, newKeys, 0, self.keys.length);
        System.arraycopy(self.values, 0, newValues, 0, self.values.length);
        self.keys = newKeys;
        self.values = newValues;
      }
      // Shifts the entries from the insertion point up by one to open the slot while keeping keys
      // sorted.
      int i6 = self.size - i3;
      if (i6 != 0) {
        System.arraycopy(self.keys, i3, self.keys, i3 + 1, i6);
        System.arraycopy(self.values, i3, self.values, i3 + 1, self.size - i3);
      }
      self.keys[i3] = key;
      self.values[i3] = value;
      self.size++;
      return;
    }
    // An existing key has its value replaced, and size is unchanged.
    self.values[binarySearch] = value;
  }

  /**
   * Adds a key larger than every current key at the end without searching; any other key falls
   * back to put, so the order holds.
   */
  public final void append(int i, E e) {
    int idealsize;
    SparseArrayCompat<E> self = this;
    E value = e;
    int key = i;
    if (self.size != 0) {
      int[] currentKeys = self.keys;
      int[] sortedKeys = currentKeys;
      if (key <= sortedKeys[self.size - 1]) {
        self.put(key, value);
        return;
      }
    }
    // Compacts only when the arrays are full; unlike put, no new search is needed, since the key
    // goes at the end.
    if (self.garbage && self.size >= self.keys.length) {
      gc();
    }
    if (self.size >= self.keys.length) {
      // Grow to the smallest (2^i3 - 12) bytes that fits one more entry
      int bytes = (self.size + 1) * 4;
      int i3 = 4;
      while (true) {
        if (i3 < 32) {
          int power = 1 << i3;
          int idealsize2 = power - 12;
          if (bytes <= idealsize2) {
            idealsize = idealsize2;
            break;
          } else {
            i3++;
          }
        } else {
          idealsize = bytes;
          break;
        }
      }
      int idealIntArraySize = idealsize / 4;
      int[] grownKeys = new int[idealIntArraySize];
      int[] newKeys = grownKeys;
      Object[] grownValues = new Object[idealIntArraySize];
      Object[] newValues = grownValues;
      System.arraycopy(self.keys, 0, newKeys, 0, self.keys.length);
      System.arraycopy(self.values, 0, newValues, 0, self.values.length);
      self.keys = newKeys;
      self.values = newValues;
    }
    // Writing at index size keeps keys sorted, because the key exceeds the last key or the array
    // was empty.
    self.keys[self.size] = key;
    self.values[self.size] = value;
    self.size++;
  }

  /**
   * Searches without running gc; DELETED slots keep their keys, so the search still works, and the
   * sentinel check returns defaultValue for such a slot or for a missing key.
   */
  public final Object getOrDefault(int i, Integer defaultValue) {
    int binarySearch = ContainerHelpers.binarySearch(this.size, i, this.keys);
    if (!(binarySearch < 0 || this.values[binarySearch] == DELETED)) {
      return this.values[binarySearch];
    }
    return defaultValue;
  }

  @Override
  public final String toString() {
    Object str;
    if (size() <= 0) {
      String str2 = "{}";
      return str2;
    }
    // Reserves about 28 characters per entry.
    StringBuilder buffer = new StringBuilder(this.size * 28);
    StringBuilder sb = buffer;
    sb.append('{');
    int i = 0;
    while (true) {
      while (i < this.size) {
        if (i > 0) {
          sb.append(", ");
        }
        if (this.garbage) {
          gc();
        }
        sb.append(this.keys[i]);
        sb.append('=');
        // A value that is this map itself prints as (this Map), so the output does not recurse
        // without end.
        Object me = get(i);
        if (me != this) {
          str = me;
        } else {
          str = "(this Map)";
        }
        sb.append(str);
        i++;
      }
      sb.append('}');
      return sb.toString();
    }
  }
}
