package app.di

import android.content.pm.LauncherApps
import android.graphics.Rect
import android.os.Bundle
import android.os.UserHandle
import app.ItemInfo
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * The launcher's shortcut repository, which NougatShortcutController implements (b/AppModule binds
 * it under this name, built by LargeServiceFactory): the pinned and deep shortcuts of the home
 * items, their folders, and the shortcuts each app publishes.
 */
interface IconCache {
    /** The shortcut items stored in the database, with their icons from the given cache. */
    fun loadShortcuts(iconCache: IconCacheHandle): ArrayList<ItemInfo>

    /** The shortcut with its persistable flag set as asked (the same one when it already is). */
    suspend fun updatePersistable(shortcut: LocationSource, persistable: Boolean): LocationSource

    /** Lets the system remove the shortcut again (it was kept locked while in use). */
    suspend fun unlock(shortcut: LocationSource)

    /** A shortcut built from a Sesame shortcut and its action. */
    suspend fun createShortcut(config: SesameShortcut, action: ShortcutAction?, sourceIconPack: PackageKey? = null): LocationSource

    /** A shortcut that opens the given item, placed in the container when one is given. */
    suspend fun createShortcutFor(item: ItemInfo, container: Feed?): LocationSource

    /** Whether the system lets the launcher pin shortcuts. */
    fun isPinningSupported(): Boolean

    /** Starts an app's published shortcut. */
    fun startShortcut(packageName: String, shortcutId: String, sourceBounds: Rect?, options: Bundle?, user: UserHandle)

    /** A new folder shortcut, or null when none could be made. */
    suspend fun createFolder(): LocationSource?

    /** The items inside a folder shortcut. */
    suspend fun loadChildren(item: ItemInfo): List<ItemInfo>

    /** The shortcuts an app publishes, as home items. */
    fun loadShortcutsForApp(app: AppShortcutItem, editable: Boolean = false, skipCache: Boolean = false): List<ItemInfo>

    /** A shortcut from a pin request that an app sent to the launcher. */
    suspend fun createFromPinRequest(request: LauncherApps.PinItemRequest, container: Feed?): LocationSource
}
