/*
 * Growable long buffer in which size counts the used slots while the buffer may be longer. build
 * copies out exactly size elements.
 */
package app.di;

import java.util.Arrays;

public final class LongGrowableArray extends GrowableArray<long[]>{
    public long[] buffer;
    public int size;

    public LongGrowableArray(long[] elements){
        this.buffer = elements;
        this.size = elements.length;
        // Starts with room for at least 10: three elements give a buffer of 10, because 10 is more
        // than the doubled 6.
        ensureCapacity(10);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity){
        long[] buffer = this.buffer;
        if (buffer.length < requiredCapacity) {
            // Grow to at least double the current capacity
            int doubled = buffer.length * 2;
            // Example: with length 10, needing 11 grows to 20, while needing 25 grows to 25. An
            // empty buffer grows straight to the required size.
            this.buffer = Arrays.copyOf(buffer, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public final Object build(){
        // Drops the unused capacity beyond size.
        return Arrays.copyOf(buffer, size);
    }

    @Override
    public final int getSize(){
        return this.size;
    }
}
