/*
 * A widget's size bounds, in pixels: the height it starts at, the narrowest width it may take and
 * the heights it may be resized between.
 */
package app.di;

public final class SizeSpec {
    public final int defaultHeight;
    public final int minWidth;
    public final HeightRange heightRange;

    public SizeSpec(int defaultHeight, int minWidth, HeightRange heightRange) {
        this.defaultHeight = defaultHeight;
        this.minWidth = minWidth;
        this.heightRange = heightRange;
    }
}
