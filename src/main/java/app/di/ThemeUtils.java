package app.di;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * Reads the current theme: whether the night (dark) configuration is active, the colour a theme
 * attribute resolves to, dimension resources and the layout direction.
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

    /**
     * A float or dimension attribute of the context's theme in pixels (e.g. a text shadow's radius
     * and offsets, android:shadowRadius/shadowDx/shadowDy); 0 when the theme does not set it.
     */
    public static float getThemeDimension(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0f;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return value.getDimension(context.getResources().getDisplayMetrics());
        }
        if (value.type == TypedValue.TYPE_FLOAT) {
            return value.getFloat();
        }
        return 0f;
    }

    /** A dimension resource in pixels, unrounded. */
    public static float getDimenFloat(Context context, int res) {
        return context.getResources().getDimension(res);
    }

    /** A dimension resource in whole pixels, as a size (at least one pixel when not zero). */
    public static int getDimenPixelSize(Context context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }

    /** A dimension resource in pixels, unrounded (the scrollbar's bottom padding). */
    public static float getDimen(Context context, int res) {
        return context.getResources().getDimension(res);
    }

    /** A dimension resource in whole pixels (the window dimensions manager's paddings and heights). */
    public static int getDimensionPixelSize(Context context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }

    /** A dimension resource in whole pixels (the home list's margins and paddings). */
    public static int resolveDimen(Context context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }

    /** A dimension resource in pixels, unrounded (column widths, gesture thresholds). */
    public static float getDimension(Context context, int res) {
        return context.getResources().getDimension(res);
    }

    /** The colour a theme attribute resolves to (the tile sheet's icon tint). */
    public static int getColor(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    /** The colour a theme attribute resolves to. */
    public static int resolveColor(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    /** Whether the context's layout direction is right-to-left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether the context's configuration has the night (dark) theme on. */
    public static boolean isNightModeActive(Context context) {
        return (context.getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * A notification's time (epoch millis, e.g. when it was dismissed) as the locale's short clock
     * time; null when there is no time.
     */
    public static String formatTime(Long time) {
        if (time == null) {
            return null;
        }
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(time));
    }

    /** The device is a tablet (the sw600dp resources say so). */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(dralalio.launcher.R.bool.is_tablet);
    }
}
