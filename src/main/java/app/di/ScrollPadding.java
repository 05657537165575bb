package app.di;

import android.graphics.drawable.Drawable;

/**
 * The image target that ImageViewStartTarget extends: it is handed the drawable once the image is ready.
 * Declared nowhere in the first commit; its one member is the one the subclass overrides.
 */
public abstract class ScrollPadding {
    public abstract void onResourceReady(Drawable drawable);
}
