/*
 * The heights, in pixels, a widget may be resized between.
 */
package app.di;

public final class HeightRange {
    public final int minHeight;
    public final int maxHeight;

    public HeightRange(int minHeight, int maxHeight) {
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }
}
