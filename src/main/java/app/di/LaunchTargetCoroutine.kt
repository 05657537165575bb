/*
 * Builds the set of matches for a home item by clearing the shared pending set, filling it through
 * addItem, the FavoritesManager companion helpers, search and applyFlaggedItem, and then returning
 * it. Loader items that ProfileRules supports take an early exit: they get folder items and, if a
 * state bit is set, a search on their title. Other items get entries from their resolved shortcut
 * class, their component names and classes, their app label, their category flags and finally
 * their title. The returned set is the pending field itself, so the next call clears it.
 */
package app.di

import android.content.pm.PackageManager
import app.di.FavoritesManager.Companion.addFolderItems
import app.di.FavoritesManager.Companion.applyComponentClasses
import app.di.FavoritesManager.Companion.applyComponentNames
// The item whose icon suggestions are looked up: a home item; folders are shortcut items of their own type
import app.ItemInfo as ItemRecord
import app.di.LocationSource as LoaderContext
import app.di.FolderUtils as ProfileRules
import app.di.ErrorReporter as ErrorLog
import java.util.Objects as ObjectsUtils

suspend fun FavoritesManager.launchTargetCoroutine(targetItem: ItemRecord): MutableSet<FavoriteItem> {
    pending.clear()
    if (targetItem is LoaderContext) {
        val loader = targetItem
        if (ProfileRules.isSupported(loader)) {
            addFolderItems(this@launchTargetCoroutine)
            // Bit 0x80 of prepareLaunchState gates the title search: a state of 0x81 searches,
            // while 0x01 returns with folder items only.
            if ((loader.prepareLaunchState and 0x80) == 0x80) {
                search(loader.title, true)
            }
            return pending
        }
    }
    if (targetItem is AppShortcutItem) {
        val componentName = targetItem.componentInfo.component
        // A null class name skips only addItem, and the item still goes through the shared steps
        // below.
        val className = resolver.resolveClassName(componentName)
        if (className != null) {
            addItem(className, componentName.getPackageName(), componentName.getClassName(), false)
        }
    }
    applyComponentNames(this, targetItem)
    applyComponentClasses(this, targetItem.itemType.packageName)
    val appTitle = targetItem.title
    val packageManager = context.getPackageManager()
    try {
        val applicationInfo = PackageQueries.getApplicationInfo(
            packageManager,
            targetItem.itemType.packageName,
            true
        )
        // This prefers nonLocalizedLabel and loads the label only when that is null. The label
        // search is skipped when it equals the title, because the title is searched at the end
        // anyway.
        val label = applicationInfo.nonLocalizedLabel ?: applicationInfo.loadLabel(packageManager)
        if (label != null && !ObjectsUtils.equals(appTitle, label)) {
            search(label, true)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing package is logged and swallowed, so the flag checks and the title search still
        // run.
        ErrorLog.log(e)
    }
    if (targetItem is AppShortcutItem) {
        val packageFlags = targetItem.appFlags
        // A flags value of zero skips all nine category checks.
        if (packageFlags != 0L) {
            // Each set category bit adds the matching category key
            applyFlaggedItem(packageFlags, 64, ":BROWSER")
            applyFlaggedItem(packageFlags, 16384, ":CALENDAR")
            applyFlaggedItem(packageFlags, 256, ":CAMERA")
            applyFlaggedItem(packageFlags, 32768, ":CLOCK")
            applyFlaggedItem(packageFlags, 2048, ":CONTACTS")
            applyFlaggedItem(packageFlags, 8192, ":EMAIL")
            applyFlaggedItem(packageFlags, 512, ":GALLERY")
            applyFlaggedItem(packageFlags, 1024, ":PHONE")
            applyFlaggedItem(packageFlags, 4096, ":SMS")
        }
    }
    // The title search runs last on every path that is not a supported loader.
    search(appTitle, true)
    return pending
}
