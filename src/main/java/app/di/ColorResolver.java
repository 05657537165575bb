/*
 * A colour resource resolved for a context (ContextCompat.getColor): the fallback colour of
 * TintedDrawableProvider, the attribute colours of Delay.
 */
package app.di;

import android.content.Context;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour of resource {@code colorRes} in the context's theme. */
    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A drawable resource for a context (appcompat's AppCompatResources.getDrawable). */
    public static final class DrawableCompat {
        private DrawableCompat() {
        }

        public static Drawable getDrawable(Context context, int drawableRes) {
            return AppCompatResources.getDrawable(context, drawableRes);
        }
    }
}
