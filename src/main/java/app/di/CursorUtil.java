package app.di;

import kotlin.ranges.RangesKt;

/**
 * The widget size helpers (WidgetSizeInfo): a widget's height as the resize handle and slider use it.
 */
public final class CursorUtil {

    private CursorUtil() {
    }

    /**
     * The height a widget takes within its resize bounds: the given height in pixels, raised to the
     * range's minimum or lowered to its maximum.
     */
    public static int calcSpan(int height, HeightRange range) {
        if (height < range.minHeight) {
            return range.minHeight;
        }
        if (height > range.maxHeight) {
            return range.maxHeight;
        }
        return height;
    }

    /** The value kept within [min, max] (the unlocked card's tilt angles, TiltParallaxController). */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
