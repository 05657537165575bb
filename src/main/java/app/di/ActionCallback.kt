package app.di

import android.os.Bundle
import app.ItemInfo
import android.view.View

/**
 * Launches what the user taps in the launcher (ShortcutActionHandler): apps, pinned and deep
 * shortcuts, the launcher's own actions and bridge shortcuts, and the uninstall of an app.
 */
interface ActionCallback {
    /** The item whose launch waits for a permission or a confirmation. */
    var pendingAction: ItemInfo?

    fun onItemClick(item: AppShortcutItem, view: View, listener: LaunchSource?, options: Bundle?)

    fun launchAction(item: LocationSource, view: View?, listener: LaunchSource?, options: Bundle?)

    /** Records a launch (for the most-used apps and the usage stats). */
    fun onActionComplete(item: ItemInfo, listener: LaunchSource?, flags: Int)

    fun handleSystemAction(action: SettingsItem, view: View?, listener: LaunchSource?)

    fun launchShortcut(item: SesameShortcutItem)

    suspend fun uninstall(item: ItemInfo)
}
