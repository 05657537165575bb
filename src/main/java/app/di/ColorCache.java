/*
 * Wraps LruMap with a color read from the app's grey_100 resource; Companion.create resolves that
 * color from a Context and builds the instance.
 */
package app.di;

import android.content.Context;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

public final class ColorCache extends LruMap implements AppMarker {

    public ColorCache(int defaultColor) {
        // The color and a fixed 0.25 go to the LruMap constructor unchanged.
        super(defaultColor, 0.25F);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public static ColorCache create(Context context) {
            final int defaultColor = ContextCompat.getColor(context, R.color.grey_100);
            final ColorCache colorCache = new ColorCache(defaultColor);
            return colorCache;
        }
    }
}
