/*
 * Holds doubles in a buffer whose first length entries are valid; toArray copies out only that
 * part.
 */
package app.di;

import java.util.Arrays;

public final class DoubleList extends GrowableArray<double[]> {
   public double[] buffer;
   public int length;

   public DoubleList(double[] values) {
      this.buffer = values;
      this.length = values.length;
      // Three values give a buffer of 10, since doubling to 6 falls short. Eight give 16, and ten
      // or more keep the passed array itself.
      this.ensureCapacity(10);
   }

   // Grows the buffer to at least the requested size, at least doubling it.
   @Override
   public final void ensureCapacity(int capacity) {
      double[] buffer = this.buffer;
      if (buffer.length < capacity) {
         int doubled = buffer.length * 2;
         this.buffer = Arrays.copyOf(buffer, capacity < doubled ? doubled : capacity);
      }
   }

   @Override
   public final Object toArray() {
      return Arrays.copyOf(this.buffer, this.length);
   }

   @Override
   public final int getLength() {
      return this.length;
   }
}
