package dralalio.launcher.notification

import shared.NotificationBatcher
import shared.TaskScope

/**
 * Yields the active notifications from the batcher, or null when there is no batcher.
 */
class ProviderValueSuspendFunction(
    private val batcher: NotificationBatcher?
) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? = batcher
        ?.partitionActiveNotifications()
        ?.active
}
