package app.di

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost

// The home items' shortcut host (built by ShortcutPinnerFactory): keeps a shortcut pinned or lets it
// go, removes shortcut items, tells the user when a shortcut is disabled or fails to start, and checks
// that the launcher is the default home app (only it may hold shortcuts) before a change that needs it.
class ShortcutPinner(
    private val context: Context,
    private val dialogHost: DialogHost,
    // The shortcut repository (NougatShortcutController)
    val store: IconCache,
    private val navigator: Navigator,
    // The system's shortcut side (LauncherApps)
    val helper: ActivityInfoResolver,
    private val launcherIconCache: LauncherIconCache,
    private val errorHandler: HapticFeedback2,
) {

    /** True when the launcher is the default home app; else asks the user to make it so and answers false. */
    suspend fun checkDefaultLauncher(): Boolean = !launcherIconCache.promptIfNotDefault()

    /**
     * Keeps the shortcut pinned with the system or lets it go (its persistable flag), once the launcher
     * is the default home app; false when it is not (the user was asked to make it so).
     */
    suspend fun canAddShortcut(shortcut: LocationSource, persistable: Boolean): Boolean {
        if (!checkDefaultLauncher()) return false
        store.updatePersistable(shortcut, persistable)
        return true
    }

    /** Takes the shortcut off the feed that holds it and lets the system remove it. */
    suspend fun removeShortcut(shortcut: LocationSource) {
        val feed = navigator.getFeed(shortcut, false)
        if (feed != null && feed.contains(shortcut)) {
            feed.onItemsChanged(emptySet(), emptySet(), setOf(shortcut))
        }
        store.awaitResult(shortcut)
    }

    /** The shortcut was disabled by its app: says so and offers to remove it. */
    suspend fun showDisabled(shortcut: LocationSource) {
        val choice = dialogHost.pickOption(null) {
            setTitle(shortcut.title)
            setMessage(context.getString(R.string.shortcut_disabled_message), false, false)
            addButtonRes(R.string.shortcut_remove) { _, _ -> }
        }
        if (choice == DialogTarget.POSITIVE) {
            removeShortcut(shortcut)
        }
    }

    /**
     * A shortcut failed to start. Without the shortcut host permission the launcher is not the default
     * home app: with retry the user is asked to make it so and the shortcut starts again once it is.
     * Any other error goes to the error handler.
     */
    suspend fun onShortcutError(shortcut: LocationSource, e: Exception, retry: Boolean) {
        if (!helper.hasShortcutHostPermission()) {
            if (retry && checkDefaultLauncher() && helper.hasShortcutHostPermission()) {
                helper.launchShortcut(shortcut.itemType, shortcut.shortcutId, null, null)
            }
            return
        }
        errorHandler.onError(e, null)
    }
}

// The repository's name for letting a removed shortcut go (it was kept locked while on home)
internal suspend fun IconCache.awaitResult(shortcut: LocationSource) = unlock(shortcut)
