/*
 * A colour resource resolved for a context (ContextCompat.getColor): the fallback colour of
 * TintedDrawableProvider, the attribute colours of Delay.
 */
package app.di;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour of resource {@code colorRes} in the context's theme. */
    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
