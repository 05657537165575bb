package app.di

import android.content.SharedPreferences
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
// The model whose transaction the reinitializer runs in (PackageServicesFactory looks it up as DbScope)
import app.di.ModelApi as DbScope

/**
 * Brings the saved items' labels, icons or all properties back in line with what the apps report,
 * by running a DatabaseReinitializer of the asked type over the services it needs (PackageServicesFactory
 * builds it; RegistryAction binds it under this name).
 */
class ShortcutRepository(
    private val scope: CoroutineScope,
    private val preferences: SharedPreferences,
    private val database: Database,
    private val serializer: Serializer,
    private val dependencies: AppSetup,
    private val userProvider: UserHandleHelper,
    private val dbScope: DbScope,
    private val activityProvider: ActivityInfoResolver,
    private val settingsProvider: ClockProvider,
    private val packageManager: PackageManager,
) : IconRefresher {
    /** The "refreshicons"/"ba" secret commands: a reinitialization of the given type, started at once. */
    override fun refresh(scope: DatabaseReinitializer.ReinitializationType) = reinitialize(scope)

    /** A reinitializer of the given type that runs when its execute() is called. */
    fun getLabels(type: DatabaseReinitializer.ReinitializationType): DatabaseReinitializer =
        create(false, type)

    /** Starts a reinitialization of the given type on the scope. */
    fun reinitialize(type: DatabaseReinitializer.ReinitializationType) {
        create(true, type)
    }

    /**
     * An app that could not be started while its row still held stored data not yet checked against the
     * system (flags 0x100/0x200: loaded from the database, ShortcutActionHandler): every stored app's
     * properties are read again from what the apps report (started at once with [runNow]).
     */
    fun onLaunchFailed(item: AppShortcutItem, runNow: Boolean): DatabaseReinitializer =
        create(runNow, DatabaseReinitializer.ReinitializationType.APP_ALL_PROPERTIES)

    private fun create(runOnCreate: Boolean, type: DatabaseReinitializer.ReinitializationType) =
        DatabaseReinitializer(
            runOnCreate,
            type,
            scope,
            preferences,
            database,
            serializer,
            dependencies,
            userProvider,
            dbScope,
            activityProvider,
            settingsProvider,
            packageManager,
        )
}
