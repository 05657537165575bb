package app.di

import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.UserHandle

/**
 * The icon renderer that CacheStore4.getIconCache() hands out (IconLoader2 is the one
 * implementation): turns app, shortcut and custom icons into square bitmaps of the icon size, with
 * the work profile badge where the user asks for one. Kotlin callers pass the arguments by these
 * names (IconLoader: activityInfo, supportCap, desaturationCap, includeShapeAndCustom).
 */
interface IconCacheHandle {
    /** The icon request that a stored custom icon names, or null when it names no package. */
    fun createIconRequest(iconSpec: IconEntity): AppIdentity?

    /**
     * A shortcut's icon: the request's icon if there is one, else the given drawable (through the
     * icon pack's provider), badged.
     */
    fun getIconBitmap(
        icon: Drawable,
        shortcutRecord: ShortcutRecord,
        thumbnailSpec: AppIdentity?,
        supportCap: CustomIconProvider?,
        activityInfoResolver: ActivityInfoResolver?,
        includeShapeAndCustom: Boolean
    ): Bitmap

    /** The drawable with the app's own icon laid over its corner. */
    fun loadAppIcon(icon: Drawable, packageInfo: AppKey, str: String?, packageResolver: ActivityInfoResolver): Drawable

    /** The drawable an old-style shortcut names by package resource, or null. */
    fun loadShortcutIcon(iconResource: Intent.ShortcutIconResource): Drawable?

    /** The icon drawn at the icon size (scaled like the app icons unless scalePackage is false), badged for the user. */
    fun createBitmapInfo(icon: Drawable, user: UserHandle?, scalePackage: Boolean = true): BitmapInfo

    fun wrapIconEntry(drawable: Drawable, user: UserHandle?, showBadge: Boolean, scalePackage: Boolean): IconResult

    /** An activity's icon through the request, the icon pack's provider, or its own icon. */
    fun getIconFromActivity(
        activityInfo: LauncherActivityInfo,
        supportCap: CustomIconProvider?,
        desaturationCap: AppIdentity?,
        includeShapeAndCustom: Boolean
    ): IconResult?

    companion object {
        /**
         * [createBitmapInfo] in kotlinc's static default-argument form (IconSizeSync): [defaults] is its mask,
         * 4 the package scaling left at its default, the one form the first commit calls.
         */
        fun createBadgeIcon(handle: IconCacheHandle, icon: Drawable, user: UserHandle?, defaults: Int): BitmapInfo =
            handle.createBitmapInfo(icon, user)
    }
}
