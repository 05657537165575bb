package app.di

import android.content.pm.LauncherActivityInfo

// The names the look page's preview icon (AppIconUpdater, the first commit's body of
// LookSettingsScreen.applyIconPack) gives what it runs through.

/** The page's icon pack service, as the preview asks it for the current pack's icon map. */
internal val LookSettingsScreen.iconMapProvider: CoroutineScopeHolder
    get() = coroutineScopeHolder

/** The selected pack's icon provider (its appfilter map; the dots pack; none for the apps' own icons). */
fun CoroutineScopeHolder.currentIconMap(): CustomIconProvider? = getIconProvider()

/** The icon renderer of the icon cache service: [CacheStore4.getIconCache]. */
fun CacheStore4.iconLoader(): IconCacheHandle = iconCache

/** An activity's icon as the icon cache draws it: [IconCacheHandle.getIconFromActivity]. */
fun IconCacheHandle.loadIcon(
    activityInfo: LauncherActivityInfo,
    iconMap: CustomIconProvider?,
    request: AppIdentity?,
    includeShapeAndCustom: Boolean
): IconResult? = getIconFromActivity(activityInfo, iconMap, request, includeShapeAndCustom)
