/*
 * An ImageLoadState that holds a loaded drawable, the Factory it came from and an error, and
 * compares by value over all three fields.
 */
package app.di;

import android.graphics.drawable.Drawable;

public final class DrawableLoadState extends ImageLoadState {

    public final Drawable drawable;
    public final Throwable error;
    public final Factory source;

    public DrawableLoadState(Drawable drawable, Factory source, Throwable error) {
        this.drawable = drawable;
        this.source = source;
        this.error = error;
    }

    @Override // app.di.ImageLoadState
    public final Factory getSource() {
        return this.source;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableLoadState)) {
            return false;
        }
        DrawableLoadState other = (DrawableLoadState) obj;
        // Two states count as equal when their drawable, source and error fields match through
        // StringUtils2.isEqual, even if the states are different objects.
        return StringUtils2.isEqual(this.drawable, other.drawable) && StringUtils2.isEqual(this.source, other.source) && StringUtils2.isEqual(this.error, other.error);
    }

    @Override // app.di.ImageLoadState
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Drawable drawable2 = this.drawable;
        // Combines the fields as (drawableHash * 31 + sourceHash) * 31 + errorHash, with a null
        // drawable counting as 0. For example, hashes 0, 2 and 3 give 65. Source and error are
        // dereferenced directly.
        return this.error.hashCode() + ((this.source.hashCode() + ((drawable2 != null ? drawable2.hashCode() : 0) * 31)) * 31);
    }
}
