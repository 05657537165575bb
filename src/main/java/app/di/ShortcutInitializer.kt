/*
 * Sets up shortcuts once the host reports support, rechecking once after ten seconds. If a stored
 * flag is already set, it collects package changes and passes any non-empty result to the host.
 * Otherwise it runs ShortcutMigration and sets the flag.
 */
package app.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShortcutInitializer(
    private val host: NougatShortcutController,
) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke() {
        val affected = withContext(Dispatchers.IO) { host.isSupported() }
        if (!affected) {
            // Check once more after a delay before giving up.
            delay(10000L)
            if (!withContext(Dispatchers.IO) { host.isSupported() }) return
        }

        if (host.preferences.getBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)) {
            val source = PackageSource(host.shortcutDao, host.folderPreferences)
            // Collection runs on the default dispatcher; an empty result skips the update
            // callback.
            val result = withContext(Dispatchers.Default) {
                PackageChangeCollector(source).collect()
            }
            if (!result.isEmpty()) {
                host.onNougatShortcutsChanged(result)
            }
            return
        }

        // Destructuring is positional, so these five names bind to the placementFilter type's
        // components in declaration order.
        val (context, launcherApps, packageManager, preferences, shortcutManager) = host.placementFilter

        val shouldSave = ShortcutMigration(
            context,
            launcherApps,
            packageManager,
            preferences,
            shortcutManager,
        ).migrate()

        // A false result leaves the flag unset, so the next invocation migrates again.
        if (shouldSave) {
            host.preferences.saveBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", true)
        }
    }
}
