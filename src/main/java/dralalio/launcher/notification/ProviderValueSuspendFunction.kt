package dralalio.launcher.notification

import app.di.NotificationBatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Yields the active notifications from the batcher, or null when there is no batcher.
 */
class ProviderValueSuspendFunction(
    private val batcher: NotificationBatcher?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = batcher
        ?.partitionActiveNotifications()
        ?.first
}
