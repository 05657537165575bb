package app.di;

/**
 * The sRGB transfer curve (gamma-encoded channel to linear light and back, both on 0..1) and a
 * colour's alpha byte, for the Oklab conversions of ColorUtils and the wallpaper palette.
 */
public final class ColorMath {
    public static final ColorMathCompanion Companion = new ColorMathCompanion();

    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | ((alpha & 0xff) << 24);
    }

    public static final class ColorMathCompanion {

        public static double toLinear(double encoded) {
            if (encoded <= 0.04045) {
                return encoded / 12.92;
            }
            return Math.pow((encoded + 0.055) / 1.055, 2.4);
        }

        public static double fromLinear(ColorMathCompanion companion, double linear) {
            if (linear <= 0.0031308) {
                return linear * 12.92;
            }
            return 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
        }
    }
}
