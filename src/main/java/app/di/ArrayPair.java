/*
 * Holds a float array and an int array side by side in final fields, storing the passed arrays
 * without copying either.
 */
package app.di;

public final class ArrayPair {
    public final float[] values;
    public final int[] indices;

    public ArrayPair(float[] values, int[] indices) {
        this.values = values;
        this.indices = indices;
    }
}
