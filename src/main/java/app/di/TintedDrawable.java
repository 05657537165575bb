/*
 * Immutable value pairing a drawable with a flag for blending it into the background; equality,
 * hashing and the text form all use both fields.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

public final class TintedDrawable {

    public final Drawable image;
    public final boolean blendInWithBackground;

    public TintedDrawable(Drawable image, boolean blendInWithBackground) {
        super();
        this.image = image;
        this.blendInWithBackground = blendInWithBackground;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TintedDrawable)) {
            return false;
        } else {
            TintedDrawable otherState = (TintedDrawable) other;
            if (!Intrinsics.areEqual(image, otherState.image)) return false;
            return blendInWithBackground == otherState.blendInWithBackground;
        }
    }

    @Override
    public final String toString() {
        // The text form is labelled FabState rather than with the class name.
        return "FabState(image=" + image + ", blendInWithBackground=" + blendInWithBackground + ")";
    }

    @Override
    public final int hashCode() {
        // Calls image.hashCode() directly, so hashing needs a non-null image.
        int hashCode = image.hashCode();
        return hashCode * 31 + (blendInWithBackground ? 1 : 0);
    }
}
