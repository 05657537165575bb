package dralalio.launcher.notification

import app.di.NotificationBatcher
import app.di.NotificationItem
import kotlinx.coroutines.CoroutineScope

/**
 * Yields the active notifications from the batcher, or null when there is no batcher.
 */
class ProviderValueSuspendFunction(
    private val batcher: NotificationBatcher?
) : suspend (CoroutineScope) -> List<NotificationItem>? {
    override suspend fun invoke(scope: CoroutineScope): List<NotificationItem>? = batcher
        ?.partitionActiveNotifications()
        ?.first
}
