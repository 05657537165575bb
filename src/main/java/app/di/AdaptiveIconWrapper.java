package app.di;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * An adaptive icon rebuilt from another's layers by IconLoader2 (Android 8 and later), so that it
 * is drawn as the launcher's own shaped icon: as an AppMarker it gets the icon shadow.
 */
public final class AdaptiveIconWrapper extends AdaptiveIconDrawable implements AppMarker {
    public AdaptiveIconWrapper(Drawable background, Drawable foreground) {
        super(background, foreground);
    }

    /**
     * One drawable in the launcher's icon shape (RotatingTextJob's quote author): an adaptive
     * icon's own layers, or else the drawable as the foreground over no background.
     */
    public AdaptiveIconWrapper(Drawable drawable) {
        this(drawable instanceof AdaptiveIconDrawable ? ((AdaptiveIconDrawable) drawable).getBackground() : null,
                drawable instanceof AdaptiveIconDrawable ? ((AdaptiveIconDrawable) drawable).getForeground() : drawable);
    }
}
