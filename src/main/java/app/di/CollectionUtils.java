/*
 * Static helpers for collections: a null guard for provider results, sorted insertion, LocaleList
 * copying, two array conversions that follow the Collection.toArray contracts, and a persisted
 * counter. The array conversions tolerate iterators that yield a different count than size()
 * reports, trimming or growing the result.
 */
package app.di;

import android.os.LocaleList;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public final class CollectionUtils {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   public static void checkProvided(Object value) {
      if (value == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   /**
    * Assumes list is already ordered by comparator; an element that compares equal replaces the
    * existing entry rather than adding a duplicate, otherwise it goes in where binary search
    * places it, e.g. index -3 inserts at position 2.
    */
   public static final void insertSorted(ArrayList list, ListItem element, HomeScreen.ItemOrderComparator comparator) {
      int index = Collections.binarySearch(list, element, comparator);
      if (index >= 0) {
         list.set(index, element);
      } else {
         AppRestarter.instance.getClass();
         // binarySearch returns -(insertion point) - 1 when the element is absent
         int insertionPosition = index < 0 ? -(index + 1) : index;
         list.add(insertionPosition, element);
      }

   }

   public static final ArrayList<Locale> toArrayList(LocaleList localeList) {
      int size = localeList.size();
      ArrayList<Locale> result = new ArrayList<>(size);

      for(int i = 0; i < size; ++i) {
         result.add(localeList.get(i));
      }

      return result;
   }

   /**
    * Fills array in place when its length is at least size(), writing null just after the last
    * element if room remains; otherwise allocates a new array of the same component type, so the
    * result's runtime type matches the argument's.
    */
   public static final Object[] toArray(Collection collection, Object[] array) {
      int size = collection.size();
      if (size == 0) {
         if (array.length > 0) {
            array[0] = null;
         }

         return array;
      } else {
         Iterator it = collection.iterator();
         if (!it.hasNext()) {
            if (array.length > 0) {
               array[0] = null;
            }

            return array;
         } else {
            Object[] result = array.length >= size ? array : (Object[])Array.newInstance(array.getClass().getComponentType(), size);

            int i = 0;
            while (true) {
               int next = i + 1;
               result[i] = it.next();
               if (next >= result.length) {
                  if (!it.hasNext()) {
                     return result;
                  }

                  // grow by half, capped just below Integer.MAX_VALUE
                  int newSize = next * 3 + 1 >>> 1;
                  if (newSize <= next) {
                     newSize = 2147483645;
                     if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                     }
                  }

                  result = Arrays.copyOf(result, newSize);
               } else if (!it.hasNext()) {
                  // This branch runs only when next is below result.length, so array[next] is in
                  // bounds and marks the end for callers with an oversized array; a grown or new
                  // array is trimmed to exactly next elements.
                  if (result == array) {
                     array[next] = null;
                     return array;
                  }

                  return Arrays.copyOf(result, next);
               }

               i = next;
            }
         }
      }
   }

   /**
    * Same walk as the two-argument form into a fresh Object array of size() slots; an empty
    * collection yields the shared EMPTY_ARRAY instead, which callers must not write into.
    */
   public static final Object[] toArray(Collection collection) {
      int size = collection.size();
      if (size == 0) {
         return EMPTY_ARRAY;
      } else {
         Iterator it = collection.iterator();
         if (!it.hasNext()) {
            return EMPTY_ARRAY;
         } else {
            Object[] result = new Object[size];

            int i = 0;
            while (true) {
               int next = i + 1;
               result[i] = it.next();
               if (next >= result.length) {
                  if (!it.hasNext()) {
                     return result;
                  }

                  // grow by half, capped just below Integer.MAX_VALUE
                  int newSize = next * 3 + 1 >>> 1;
                  if (newSize <= next) {
                     newSize = 2147483645;
                     if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                     }
                  }

                  result = Arrays.copyOf(result, newSize);
               } else if (!it.hasNext()) {
                  return Arrays.copyOf(result, next);
               }

               i = next;
            }
         }
      }
   }

   /**
    * Returns the counter's current value and stores the next: a missing preference reads as 0 and
    * stores 1, Integer.MAX_VALUE wraps the stored value to 0, and stored longs are truncated to
    * int.
    */
   public static final int nextSequence(WorkDatabase database, String name) {
      Long storedValue = database.preferenceDao().getLongValue(name);
      int currentValue = storedValue != null ? (int)storedValue.longValue() : 0;
      int newValue = currentValue != Integer.MAX_VALUE ? currentValue + 1 : 0;
      database.preferenceDao().insertPreference(new Preference(name, (long)newValue));
      return currentValue;
   }

   /** The items as a list (kotlin's Iterable.toList). */
   public static <T> java.util.List<T> toList(Iterable<? extends T> items) {
      return kotlin.collections.CollectionsKt.toList(items);
   }

   /** The items of [first] followed by those of [second] (kotlin's Collection.plus). */
   public static <T> java.util.List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
      return kotlin.collections.CollectionsKt.plus(first, second);
   }
}
