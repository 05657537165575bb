/*
 * Holds a colour as three doubles l, a and b. It supports equality on all three values,
 * componentwise blending between two colours, and a limit that scales every component down when
 * the colour's measure exceeds a given bound.
 */
package app.di;

public final class ArgbColor {

    public static final OkLabCompanion Companion = new OkLabCompanion();

    public final double l;
    public final double a;
    public final double b;

    public ArgbColor(double l, double a, double b) {
        this.l = l;
        this.a = a;
        this.b = b;
    }

    /**
     * Blends each component by fraction: 0 gives this colour's values and 1 gives stop's. For
     * example, blending l 0.2 toward 0.6 at 0.5 gives 0.4.
     */
    public final ArgbColor lerp(ArgbColor stop, float fraction) {
        double inverse = 1.0F - fraction;
        double t = fraction;
        return new ArgbColor(
                l * inverse + stop.l * t,
                a * inverse + stop.a * t,
                stop.b * t + b * inverse);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArgbColor)) return false;
        ArgbColor argbColor = (ArgbColor) other;
        return Double.compare(l, argbColor.l) == 0
                && Double.compare(a, argbColor.a) == 0
                && Double.compare(b, argbColor.b) == 0;
    }

    /**
     * The measure compared with f is l to the quarter power times a scaled hypot(a, b), capped at
     * 1. At or under f, the same object is returned. Example: l 1 with a large hypot gives 1, and
     * f 0.5 then scales every component by 0.5^0.8, about 0.574.
     */
    public final ArgbColor clampChroma(double f) {
        double d = l;
        double d2 = a;
        double d3 = b;
        double drop = Math.pow(d, 0.25);

        double chroma = 3.3333333333333335d * Math.hypot(d2, d3);
        if (chroma > 1.0d) {
            chroma = 1.0d;
        }
        double maxChroma = drop * chroma;
        if (maxChroma <= f) return this;

        double scale = Math.pow(f / maxChroma, 0.8d);
        return new ArgbColor(d * scale, d2 * scale, d3 * scale);
    }

    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(l);
        int i = (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
        long doubleToLongBits2 = Double.doubleToLongBits(a);
        int i2 = (int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2);
        long doubleToLongBits3 = Double.doubleToLongBits(b);
        return (((i * 31) + i2) * 31) + ((int) ((doubleToLongBits3 >>> 32) ^ doubleToLongBits3));
    }

    public final String toString() {
        return "Oklab(l=" + l + ", a=" + a + ", b=" + b + ")";
    }

    public static final class OkLabCompanion {}
}
