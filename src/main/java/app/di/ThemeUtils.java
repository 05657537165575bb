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
}
