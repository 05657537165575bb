package app.di

import android.os.Bundle
import app.ItemInfo
import android.view.View

/**
 * Launches what the user taps in the launcher (ShortcutActionHandler): apps, pinned and deep
 * shortcuts, the launcher's own actions and bridge shortcuts, and the uninstall of an app. `listener` is
 * the list row the launch came from (null when it came from no row).
 */
interface ActionCallback {
    /** The item whose launch waits for a permission or a confirmation. */
    var pendingAction: ItemInfo?

    fun onItemClick(item: AppShortcutItem, view: View, listener: ListItem?, options: Bundle?)

    fun launchAction(item: LocationSource, view: View?, listener: ListItem?, options: Bundle?)

    /** Records a launch (for the most-used apps and the usage stats). */
    fun onActionComplete(item: ItemInfo, listener: ListItem?, flags: Int)

    fun handleSystemAction(action: SettingsItem, view: View?, listener: ListItem?)

    fun launchShortcut(item: SesameShortcutItem)

    suspend fun uninstall(item: ItemInfo)
}
