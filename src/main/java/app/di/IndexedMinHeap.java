/*
 * Array-backed binary min-heap in which each element stores its own slot through setIndex, so
 * remove can find an element without searching. add appends at the end and sifts up, while poll
 * and remove both go through removeAt. Every swap rewrites the indices of both elements, which
 * keeps each stored index in step with its array slot. add and removeAt take no lock themselves;
 * only peek, poll and remove wrap their work in synchronized(this).
 */
package app.di;

import java.util.Arrays;

/**
 * Binary min-heap whose elements keep track of their own position, so that any element can be
 * removed in O(log(n)). Reads and removals lock on the heap itself.
 */
public class IndexedMinHeap<T extends ViewHolderBinder & Comparable<? super T>> {
   public T[] mItems;
   private volatile int _size = 0;

   public final void swap(int i, int j) {
      T tmpI = mItems[i];
      T tmpJ = mItems[j];
      mItems[i] = tmpJ;
      mItems[j] = tmpI;
      (tmpJ).setIndex(i);
      (tmpI).setIndex(j);
   }

   public final T peek() {
      synchronized (this) {
         // Once the heap has been emptied, removeAt has nulled slot 0, so this returns null rather
         // than a stale element.
         return mItems != null ? mItems[0] : null;
      }
   }

   public final boolean isEmpty() {
      return _size == 0;
   }

   /** Removes and returns the smallest element, or null when the heap is empty. */
   public final T poll() {
      synchronized (this) {
         return (_size > 0) ? removeAt(0) : null;
      }
   }

   public final T removeAt(int i) {
      final T[] items = mItems;
      _size--;
      // The last element moves into slot i, unless i already is the last slot, in which case
      // nothing needs moving.
      if (i < _size) {
         swap(i, _size);
         int parent = (i - 1) / 2;
         // A replacement smaller than its parent can only move up; otherwise it can only move
         // down. For example, i=4 has parent (4-1)/2=1.
         if (i > 0 && items[i].compareTo(items[parent]) < 0) {
            swap(i, parent);
            // now bubble up
            int index = parent;
            while (index > 0) {
               parent = (index - 1) / 2;
               if (items[parent].compareTo(items[index]) > 0) {
                  swap(index, parent);
                  index = parent;
               } else {
                  break;
               }
            }
         } else {
            // bubble down
            final int last = _size;

            // The children of index are at 2*index+1 and 2*index+2. With last=5, index 1 compares
            // slots 3 and 4, and index 2 stops because slot 5 is past the end.
            for (int index = i; index * 2 + 1 < last;) {
               // find the smallest of me and my children.
               int minChild = index * 2 + 1;
               if (minChild + 1 < last && items[minChild + 1].compareTo(items[minChild]) < 0) {
                  minChild++;
               }
               if (items[index].compareTo(items[minChild]) > 0) {
                  swap(index, minChild);
                  index = minChild;
               } else {
                  break;
               }
            }
         }
      }
      // After the sift, the removed element sits in slot _size, just past the live range; it is
      // unbound, given index -1, and its slot is cleared.
      T item = items[_size];
      (item).bind(null);
      (item).setIndex(-1);
      items[_size] = null;
      return item;
   }

   public final void add(TaskLoop.QueuedTask item) {
      item.bind((TaskLoop.TaskQueue) this);
      T[] items = mItems;
      if (items == null) {
         items = (T[]) new ViewHolderBinder[4];
         mItems = items;
      } else if (_size >= items.length) {
         // The array doubles when full: a full 4-slot array grows to 8 when the fifth element is
         // added.
         items = Arrays.copyOf(items, _size * 2);
         mItems = items;
      }

      // Post-increment gives i as the new last slot, so the sift-up starts from the bottom.
      int i = _size++;
      items[i] = (T) item;
      item.index = i;
      while (i > 0) {
         int parent = (i - 1) / 2;
         if (items[parent].compareTo(items[i]) > 0) {
            swap(i, parent);
            i = parent;
         } else {
            break;
         }
      }
   }

   public final void remove(ViewHolderBinder item) {
      synchronized (this) {
         // Only an element with a holder counts as being in the heap, and its stored index is used
         // directly as the slot to remove.
         if ((item).getHolder() != null) {
            removeAt((item).getIndex());
         }
      }
   }
}
