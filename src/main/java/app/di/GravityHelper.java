/*
 * Static pass-throughs to android.view.Gravity that place a rectangle of a given size inside a
 * container or the display. The layout direction resolves start and end gravities.
 */
package app.di;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityHelper {
    public static void applyInDisplay(int gravity, Rect display, Rect inoutObj, int layoutDirection)
    {
        Gravity.applyDisplay(gravity, display, inoutObj, layoutDirection);
    }

    public static void applyGravity(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection)
    {
        Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
    }

    public static void applyGravityWithMargins(int gravity, int width, int height, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection)
    {
        // xAdj and yAdj are extra offsets that Gravity.apply adds after it aligns the rectangle.
        Gravity.apply(gravity, width, height, container, xAdj, yAdj, outRect, layoutDirection);
    }
}
