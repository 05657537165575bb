package app.di;

import android.view.View;

/**
 * The launcher's icon manager (ItemInfo.Payload's iconManager): it gets ready before an item's
 * icon is loaded, hands out the loaders that read and cache app icons, and sizes an icon view for
 * the place it shows in. Declared nowhere in the first commit.
 */
public interface CacheStore4 {

    /** Makes the icon set-up (icon pack, shape, size) current before an icon is loaded. */
    void prepare();

    /** A loader of app icons through the icon cache, for one pass over the apps. */
    IconCacheHandle createIconLoader();

    /** Sizes the icon view to the launcher's icon size for the given place. */
    void setIconSize(View iconView, IconSizeType sizeType);
}
