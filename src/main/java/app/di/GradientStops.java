/*
 * Holds matching color and position arrays for a gradient, either evenly spaced for two or three
 * colors or copied from lists.
 */
package app.di;

import java.util.ArrayList;

public final class GradientStops {
    public final int[] colors;
    public final float[] positions;

    public GradientStops(int color0, int color1) {
        this.colors = new int[]{color0, color1};
        this.positions = new float[]{0.0f, 1.0f};
    }

    public GradientStops(int color0, int color1, int color2) {
        this.colors = new int[]{color0, color1, color2};
        this.positions = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Length comes from colorList, so positionList needs at least as many entries; each element
     * must unbox as Integer or Float, or the cast throws.
     */
    public GradientStops(ArrayList colorList, ArrayList positionList) {
        int size = colorList.size();
        this.colors = new int[size];
        this.positions = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = (Integer) colorList.get(i);
            this.positions[i] = (Float) positionList.get(i);
        }
    }
}
