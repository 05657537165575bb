/*
 * Gives ObjectAnimator a typed handle on a drawable's alpha: get and set call the drawable's own
 * getAlpha and setAlpha, so an animator can fade it between two values.
 */
package app.di;

import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * Animatable properties of drawables, for ObjectAnimator.
 */
public final class DrawableProperties {
    /** The drawable's alpha, 0 (clear) to 255 (opaque). */
    public static final Property<Drawable, Integer> ALPHA = new Property<Drawable, Integer>(Integer.class, "alpha") {
        @Override
        public Integer get(Drawable drawable) {
            return drawable.getAlpha();
        }

        @Override
        public void set(Drawable drawable, Integer value) {
            drawable.setAlpha(value);
        }
    };

    /**
     * Holds only the property constant, so it is never instantiated.
     */
    private DrawableProperties() {
    }
}
