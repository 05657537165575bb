package app.di

import android.content.SharedPreferences
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * What the 30-day database cleanup ([DatabaseCleaner]) works with: the app's scope, the database
 * and the preferences that keep the time of the last cleanup.
 */
class DatabaseCleanup(
    val scope: CoroutineScope,
    val database: Database,
    val sp: SharedPreferences,
)
