package app.di;

import android.content.Context;
import android.widget.ImageView;

/**
 * The launcher's icon size manager (ItemInfo.Payload's iconManager), what IconSizeManager
 * implements: the icon sizes taken from the context and the stored maximum, the icon cache built
 * for that maximum, and the sizing of icon views for the place they show in. Its listener hears
 * when the maximum icon size changes (the icon cache must then be rebuilt).
 */
public interface CacheStore4 {

    /** Drops the icon cache; the next use builds it again for the current maximum size. */
    void clearIconCache();

    /** Takes the base icon size from the context's dimensions and recomputes the sizes. */
    void updateFromContext(Context context);

    /** The largest icon size in pixels that the launcher has shown lately. */
    int getMaxIconSize();

    /** The screen density that fits the maximum icon size, for loading icons. */
    int getDensityDpi();

    /** The icon cache for the current maximum size. */
    IconCacheHandle getIconCache();

    /** Builds the icon cache for the current maximum size, if it isn't yet, before an icon is loaded. */
    default void prepare() {
        getIconCache();
    }

    /** Sets the listener of maximum size changes; a change that came before it is delivered now. */
    void setListener(Callback callback);

    /** Sizes the icon view to the launcher's icon size for the given place. */
    void applyIconSize(ImageView imageView, IconSizeType sizeType);

    /** Hears that the maximum icon size changed. */
    interface Callback {
        void notifyChanged();
    }
}
