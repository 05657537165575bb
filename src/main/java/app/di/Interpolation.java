package app.di;

/**
 * Linear interpolation between two forecast values.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /**
     * Moves from [from] towards [to] by [fraction] of their distance, starting at [base] (the
     * callers pass [from] again): fraction 0 gives base, fraction 1 gives base + (to - from).
     */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
