package common;

import android.graphics.drawable.Drawable;

/** A finished image load (coil's SuccessResult as the wallpaper tile's callback reads it): the loaded drawable. */
public final class LoadResult {
    public final Drawable drawable;

    public LoadResult(Drawable drawable) {
        this.drawable = drawable;
    }
}
