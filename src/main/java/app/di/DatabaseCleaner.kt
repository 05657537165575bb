/*
 * On construction, launches a coroutine in the given scope that deletes aged rows from four tables
 * on the IO dispatcher and then stores the run's start time in preferences. The time is written
 * only when all four deletes complete without an SQLException, so a failed run leaves the stored
 * time unchanged.
 */
package app.di

import android.content.SharedPreferences
import android.database.SQLException
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatabaseCleaner(
    db: CoroutineScope,
    val database: Database,
    val preferences: SharedPreferences
) {
    init {
        db.launch {
            // Captured once so every cutoff and the stored time share the same instant.
            val now = System.currentTimeMillis()

            val success = withContext(Dispatchers.IO) {
                try {
                    // Survey rows older than 365 days go, that is now minus 31,536,000,000 ms.
                    database.saveSurvey.deleteOlderThan(now - 365L * MILLIS_PER_DAY)

                    // 456.5 days
                    val slotCutoff = now - 39_441_600_000L
                    database.saveSlots.deleteOlderThan(slotCutoff)
                    database.saveListener.deleteBefore(slotCutoff)
                    database.saveMetadata.deleteBefore(slotCutoff)

                    true
                } catch (e: SQLException) {
                    DatabaseLog.logError(e)
                    false
                }
            }

            if (success) {
                val editor = preferences.edit()
                editor.putLong(
                    KEY_CLEANUP_DATABASE_TIME_MILLIS,
                    now
                )
                editor.apply()
            }
        }
    }

    companion object {
        private const val MILLIS_PER_DAY = 86_400_000L
        private const val KEY_CLEANUP_DATABASE_TIME_MILLIS =
            "dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME"
    }
}
