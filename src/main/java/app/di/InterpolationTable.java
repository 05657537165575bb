/*
 * Collects integer keys with float values, then sorts them and fits a spline for lookups. Callers
 * append pairs with addPoint, then call buildSpline, which sorts by key, drops repeated keys and
 * passes positions scaled by 0.01 to SplineFunction. interpolate reads only that spline. keys and
 * values are kept parallel under the shared count.
 */
package app.di;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class InterpolationTable {
    public int count;
    public String label;
    public int[] keys = new int[10];
    public float[] values = new float[10];
    public SplineFunction spline;

    /**
     * With count 0 this returns early and leaves any earlier spline in place.
     */
    public void buildSpline(int type) {
        int size = this.count;
        if (size == 0) {
            return;
        }
        int[] keys = this.keys;
        float[] values = this.values;
        // Iterative quicksort of the keys, moving each value along with its key
        int[] stack = new int[keys.length + 10];
        stack[0] = size - 1;
        stack[1] = 0;
        int top = 2;
        while (top > 0) {
            top--;
            int low = stack[top];
            top--;
            int high = stack[top];
            if (low < high) {
                // Lomuto partition around the last key: keys not above the pivot are swapped
                // forward, and the pivot lands at store, its final sorted slot.
                int pivot = keys[high];
                int j = low;
                int store = j;
                while (j < high) {
                    if (keys[j] <= pivot) {
                        int key = keys[store];
                        keys[store] = keys[j];
                        keys[j] = key;
                        float value = values[store];
                        values[store] = values[j];
                        values[j] = value;
                        store++;
                    }
                    j++;
                }
                int key = keys[store];
                keys[store] = keys[high];
                keys[high] = key;
                float value = values[store];
                values[store] = values[high];
                values[high] = value;
                stack[top++] = store - 1;
                stack[top++] = low;
                stack[top++] = high;
                stack[top++] = store + 1;
            }
        }
        // After sorting, equal keys are adjacent, so each change between neighbours adds one
        // distinct key.
        int distinct = 1;
        for (int i = 1; i < this.count; i++) {
            if (this.keys[i - 1] != this.keys[i]) {
                distinct++;
            }
        }
        double[] positions = new double[distinct];
        double[][] points = (double[][]) Array.newInstance(Double.TYPE, distinct, 1);
        int index = 0;
        for (int i = 0; i < this.count; i++) {
            // Only the first of each run of equal keys is kept, e.g. sorted keys [0, 50, 50, 100]
            // give positions [0.0, 0.5, 1.0].
            if (i <= 0 || this.keys[i] != this.keys[i - 1]) {
                positions[index] = this.keys[i] * 0.01d;
                points[index][0] = this.values[i];
                index++;
            }
        }
        this.spline = SplineFunction.create(type, positions, points);
    }

    public void addPoint(int position, float value) {
        int[] oldKeys = this.keys;
        // Both arrays grow together by doubling when full, e.g. the 11th point turns length 10
        // into 20.
        if (oldKeys.length < this.count + 1) {
            int[] grownKeys = Arrays.copyOf(oldKeys, oldKeys.length * 2);
            float[] oldValues = this.values;
            this.keys = grownKeys;
            this.values = Arrays.copyOf(oldValues, oldValues.length * 2);
        }
        int[] keys = this.keys;
        int index = this.count;
        keys[index] = position;
        this.values[index] = value;
        this.count = index + 1;
    }

    public final float interpolate(float position) {
        // Needs a prior buildSpline on a non-empty table; the double result is narrowed to float.
        return (float) this.spline.evaluate(position);
    }

    @Override // java.lang.Object
    public final String toString() {
        String text = this.label;
        NumberFormat numberFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            text = text + "[" + this.keys[i] + " , " + numberFormat.format(this.values[i]) + "] ";
        }
        return text;
    }
}
