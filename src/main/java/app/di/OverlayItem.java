/*
 * A drawable that an OverlayHost draws on its view's overlay while an animation runs, drawing the
 * drawable it wraps. Declared nowhere in the first commit.
 */
package app.di;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class OverlayItem extends DrawableWrapper {
    public OverlayItem(Drawable drawable) {
        super(drawable);
    }
}
