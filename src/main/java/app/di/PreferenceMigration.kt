package app.di

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent

/**
 * The upgrade of the stored preferences: LauncherBootstrap edits the keys that changed between
 * versions, then [finishMigration] runs [LauncherMigration]'s steps for the stored version, which
 * end by storing the current version.
 */
class PreferenceMigration {
    suspend fun KoinComponent.finishMigration(appVersion: Int, context: Context, preferences: SharedPreferences) {
        coroutineScope {
            LauncherMigration(appVersion, this@finishMigration, context, preferences).migrate(this)
        }
    }
}
