package app.di

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Deferred

// What LauncherBootstrap loads off the main thread before Koin hands out SaveContext: the remote
// config, the app's preferences, the opened database and the stored user data.

/** The remote config with the flags last fetched (SaveContext.settings). */
internal fun loadFirstRunLogger(context: Context): SettingsReader = RemoteConfig(context)

/** The app's preferences: the default file that the settings screens write (`<package>_preferences`). */
internal fun loadPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

/** The database, opened with its version migrations (SaveContext.config). */
internal suspend fun loadBootStateController(context: Context): FeedSnapshot =
    DatabaseInitializer(context).initialize()

/** The signed-in user's data stored by the account screens; success(null) when there is none. */
internal suspend fun loadMigrationOutcome(
    context: Context,
    prefsProvider: Deferred<SharedPreferences>,
): Result<SourceRepository?> = loadUserDataImpl(context, prefsProvider)
