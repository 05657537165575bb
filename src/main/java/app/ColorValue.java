package app;

/**
 * One colour split into its RGB part (0xRRGGBB) and its alpha (0..255), as HomePresenter unpacks a
 * feed's packed ARGB colour.
 */
public final class ColorValue {
    public final int rgb;
    public final int alpha;

    public ColorValue(int rgb, int alpha) {
        this.rgb = rgb;
        this.alpha = alpha;
    }

    // The packed ARGB colour again
    public int toArgb() {
        return (alpha << 24) | (rgb & 0xffffff);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorValue)) {
            return false;
        }
        ColorValue that = (ColorValue) other;
        return rgb == that.rgb && alpha == that.alpha;
    }

    @Override
    public int hashCode() {
        return rgb * 31 + alpha;
    }

    @Override
    public String toString() {
        return "ColorValue(rgb=" + rgb + ", alpha=" + alpha + ")";
    }
}
