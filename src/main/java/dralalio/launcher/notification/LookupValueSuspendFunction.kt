package dralalio.launcher.notification

import app.di.AppKey
import shared.ShortcutStore
import shared.TaskScope

/**
 * Resolves the app info for the key from the shortcut store and yields its title,
 * or null when nothing is found.
 */
class LookupValueSuspendFunction(
    private val store: ShortcutStore,
    private val appKey: AppKey
) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? = store
        .resolveAppInfo(appKey)
        ?.title
}
