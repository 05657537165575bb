/*
 * Keeps keyframe positions in ascending order, each with a period, and grows the arrays by one on
 * every insert.
 */
package app.di;

import java.util.Arrays;

public final class SortedKeyframes {
    public SplineType interpolator;
    public float[] periods = new float[0];
    public double[] positions = new double[0];
    public int segmentCount;
    public double[] derivatives;

    public final void insert(double pos, float period) {
        int newLength = this.periods.length + 1;
        // When pos is absent, binarySearch returns -(insertion point)-1; for positions [1.0, 3.0]
        // and pos 2.0 it returns -2, giving idx 1, while an equal position returns its own index
        // so the new entry goes before it.
        int idx = Arrays.binarySearch(this.positions, pos);
        if (idx < 0) {
            idx = -idx - 1;
        }
        this.positions = Arrays.copyOf(this.positions, newLength);
        this.periods = Arrays.copyOf(this.periods, newLength);
        this.derivatives = new double[newLength];
        double[] dArr = this.positions;
        System.arraycopy(dArr, idx, dArr, idx + 1, (newLength - idx) - 1);
        System.arraycopy(this.periods, idx, this.periods, idx + 1, (newLength - idx) - 1);
        this.positions[idx] = pos;
        this.periods[idx] = period;
    }

    @Override
    public final String toString() {
        return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.periods);
    }
}
