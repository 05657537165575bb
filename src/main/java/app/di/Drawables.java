package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The drawable loading that the option entry builder (tAaenUifFYretAk) calls by these names: androidx's
 * AppCompatResources, which loads vector drawables on every API level. Declared nowhere in the first commit.
 */
public final class Drawables {
    /** The lock the builder takes before it loads (AppCompatResources loads under its own). */
    public static final Object lock = new Object();

    public static final class Loader {
        public static Drawable getDrawable(Context context, int resId) {
            return AppCompatResources.getDrawable(context, resId);
        }
    }
}
