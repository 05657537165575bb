/*
 * Filters a map of float weights into an internal map and a key list sorted by descending weight.
 * Values at or below zero are dropped and values above 1 become 1; for example {a=2, b=0.5, c=0}
 * keeps a=1 and b=0.5, giving sortedKeys [a, b].
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public final class WeightSorter {
   public final ArrayList<String> sortedKeys = new ArrayList<>();
   public final ArrayBackedMap<String, Float> weights = new ArrayBackedMap<>();

   // Keeps only positive weights, capped at 1, and orders the keys by descending weight.
   public WeightSorter(Map<String, Float> input) {
      this.weights.ensureCapacity(input.size());
      for (Map.Entry<String, Float> entry : input.entrySet()) {
         if (entry.getValue().floatValue() <= 0.0F) {
            continue;
         }
         this.weights.put(entry.getKey(), Math.min(1.0F, entry.getValue().floatValue()));
      }

      ArrayList<String> keys = this.sortedKeys;
      // Collections.sort is stable, so keys with equal weights keep the map's iteration order.
      keys.clear();
      keys.ensureCapacity(this.weights.entryCount);
      keys.addAll(this.weights.keySet());
      Collections.sort(keys, new ByWeightComparator());
   }

   @Override
   public final String toString() {
      return this.weights.toString();
   }

   public final class ByWeightComparator implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
         String firstKey = (String) first;
         String secondKey = (String) second;
         // Every key being sorted came from weights, so the lookup always finds a value.
         float firstWeight = WeightSorter.this.weights.getOrDefault(firstKey, null).floatValue();
         // Arguments are swapped relative to an ascending compare, so heavier keys come first.
         return Float.compare(WeightSorter.this.weights.getOrDefault(secondKey, null).floatValue(), firstWeight);
      }
   }
}
