/*
 * A dimension resource in whole pixels.
 */
package app.di;

import android.content.Context;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static int getPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
