package app.di

import android.content.ComponentName

/*
 * What the change-icon dialog's loader (DialogLoader.filterDialogs) reads of a shortcut item and of
 * the selected pack's appfilter table.
 */

/** The activity a shortcut item belongs to: its row's package and class. */
val LocationSource.component: ComponentName
    get() = ComponentName(record.packageName, record.className ?: "")

/** The component as the pack's appfilter table keys it: "ComponentInfo{package/class}". */
val ComponentName.flatName: String
    get() = "ComponentInfo{$packageName/$className}"

/**
 * The icon pack that already draws the component [flatName] by its table: this pack when its table
 * lists the component, else null (its suggestions for such a shortcut repeat the icon it has).
 */
fun ComponentIconMap.getIconPackage(flatName: String): String? =
    if (lookupKey(flatName) != null) packageName else null

/*
 * What the suggestions' lookup of one item (launchTargetCoroutine) reads of the item and of the pack.
 */

/** A folder's flags (its Shortcut row's): bit 0x80, a name the user gave it, is worth a search. */
val LocationSource.prepareLaunchState: Int
    get() = record.flags

/** A folder is the shortcut item that gets the pack's folder icons. */
fun FolderUtils.isSupported(item: LocationSource): Boolean = isFolder(item)

/** The app's category bits (64 a browser, 256 a camera, 1024 a phone...), as its row stores them. */
val AppShortcutItem.appFlags: Long
    get() = extraFlags

/** The drawable name the pack's appfilter table lists for the activity, or null. */
fun ComponentIconMap.resolveClassName(component: ComponentName): String? = getDrawableName(component)

/** Adds the pack's category icon [key] when the app's category bits hold every bit of [flag]. */
fun FavoritesManager.applyFlaggedItem(flags: Long, flag: Long, key: String) = address(flags, flag, key)
