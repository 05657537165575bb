package dralalio.launcher.notification

import app.di.AppKey
import app.di.ShortcutStore
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the app info for the key from the shortcut store and yields its title,
 * or null when nothing is found.
 */
class LookupValueSuspendFunction(
    private val store: ShortcutStore,
    private val appKey: AppKey
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store
        .resolveAppInfo(appKey)
        ?.title
}
