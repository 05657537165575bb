package app.di;

import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * The icon renderer that CacheStore4.getIconCache() hands out (IconLoader2 is the one
 * implementation): turns app, shortcut and custom icons into square bitmaps of the icon size, with
 * the work profile badge where the user asks for one.
 */
public interface IconCacheHandle {
    /** The icon request that a stored custom icon names, or null when it names no package. */
    AppIdentity createIconRequest(IconSpec iconSpec);

    /** A shortcut's icon: the request's icon if there is one, else the given drawable, badged. */
    Bitmap getIconBitmap(Drawable drawable, ShortcutRecord shortcut, AppIdentity data, CustomIconProvider customIconProvider, ActivityInfoResolver resolvePackageInfo, boolean scalePackage);

    /** The drawable with the app's own icon laid over its corner. */
    Drawable loadAppIcon(Drawable icon, AppKey packageInfo, String str, ActivityInfoResolver packageResolver);

    /** The drawable an old-style shortcut names by package resource, or null. */
    Drawable loadShortcutIcon(Intent.ShortcutIconResource iconResource);

    BitmapInfo createBitmapInfo(Drawable icon, UserHandle user, boolean scalePackage);

    IconResult wrapIconEntry(Drawable drawable, UserHandle user, boolean showBadge, boolean scalePackage);

    /** An activity's icon through the request, the custom icon provider, or its own icon. */
    IconResult getIconFromActivity(LauncherActivityInfo activityInfo, CustomIconProvider customIconProvider, AppIdentity data, boolean scalePackage);
}
