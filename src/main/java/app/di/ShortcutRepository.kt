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
) {
    /** A reinitializer of the given type that runs when its execute() is called. */
    fun getLabels(type: DatabaseReinitializer.ReinitializationType): DatabaseReinitializer =
        create(false, type)

    /** Starts a reinitialization of the given type on the scope. */
    fun reinitialize(type: DatabaseReinitializer.ReinitializationType) {
        create(true, type)
    }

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
