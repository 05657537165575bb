package app.di

/**
 * A custom icon the user picked for an app (a CustomIcon row joined with its App row), as
 * CustomIconUploadWorker sends it to the backend (ThumbnailCache.getIconsChangedBetween).
 */
class CustomIconSelection(
    /** The app (package and user serial) whose icon was changed. */
    @JvmField val target: PackageUser,
    /** The drawable's name in the icon pack. */
    @JvmField val resourceName: String?,
    /** The package the icon comes from. */
    @JvmField val iconPackageName: String?,
    /** The icon pack the launcher used when the icon was picked. */
    @JvmField val launcherIPPN: String?,
    @JvmField val flags: Int,
    /** The icon pack the icon was picked from (source_ippn): what the backend's CustomIconInfo keeps as sourceIPPN. */
    @JvmField val iconVersion: String?,
) {
    /** The app's package: ThumbnailCache.markUploaded marks its picks sent. */
    val packageName: String get() = target.packageName
}
