package app.di;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;

/**
 * Reads the current theme: whether the night (dark) configuration is active, and the colour a
 * theme attribute resolves to.
 */
public final class ThemeUtils {

    public static boolean isDarkTheme(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getThemeColor(Context context, int attr) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{attr});
        try {
            return attributes.getColor(0, 0);
        } finally {
            attributes.recycle();
        }
    }

    /** A dimension resource in pixels, unrounded. */
    public static float getDimenFloat(Context context, int res) {
        return context.getResources().getDimension(res);
    }

    /** A dimension resource in whole pixels, as a size (at least one pixel when not zero). */
    public static int getDimenPixelSize(Context context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }

    /** Whether the context's configuration has the night (dark) theme on. */
    public static boolean isNightModeActive(Context context) {
        return (context.getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }
}
