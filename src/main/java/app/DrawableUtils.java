package app;

import android.graphics.drawable.Drawable;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A copy of the drawable that can be tinted without changing other users of the same image. */
    public static Drawable getDrawable(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        Drawable copy = state != null ? state.newDrawable() : drawable;
        return copy.mutate();
    }
}
