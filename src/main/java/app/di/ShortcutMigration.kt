package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Build
import android.os.UserManager
import androidx.annotation.RequiresApi
import org.koin.core.component.get

/**
 * What the first Nougat shortcut sync (ShortcutInitializer) runs with: the app context, the system's
 * launcher apps, the package manager, the launcher's preferences and the shortcut controller.
 */
data class ShortcutMigrationSetup(
    val context: Context,
    val launcherApps: LauncherApps,
    val packageManager: PackageManager,
    val preferences: SharedPreferences,
    val shortcutManager: NougatShortcutController,
)

/** The controller's services for its first shortcut sync. */
val NougatShortcutController.placementFilter: ShortcutMigrationSetup
    get() {
        val context: Context = get()
        return ShortcutMigrationSetup(
            context,
            context.getSystemService(LauncherApps::class.java),
            context.packageManager,
            preferences,
            this,
        )
    }

/**
 * The first sync of the apps' shortcuts once the launcher may read them (Android 7.1): every package of every
 * profile that has manifest, dynamic or pinned shortcuts is handed to the controller as changed, so its
 * regular update stores their shortcuts. False when the system refused the query (the run is tried again later).
 */
class ShortcutMigration(
    private val context: Context,
    private val launcherApps: LauncherApps,
    private val packageManager: PackageManager,
    private val preferences: SharedPreferences,
    private val shortcutManager: NougatShortcutController,
) {
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun migrate(): Boolean {
        val userManager = context.getSystemService(UserManager::class.java)
        val query = LauncherApps.ShortcutQuery().setQueryFlags(
            LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
                LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
                LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
        )
        val changed = LinkedHashSet<PackageUser>()
        for (user in userManager.userProfiles) {
            val shortcuts = try {
                launcherApps.getShortcuts(query, user)
            } catch (e: SecurityException) {
                return false
            } catch (e: IllegalStateException) {
                // The profile is locked or being removed
                continue
            } ?: continue
            val serial = userManager.getSerialNumberForUser(user)
            for (shortcut in shortcuts) {
                changed.add(PackageUser(shortcut.`package`, serial))
            }
        }
        if (changed.isNotEmpty()) {
            shortcutManager.onNougatShortcutsChanged(changed)
        }
        return true
    }
}
