/*
 * Logs a task's collected add, update and remove lists, then sends them to the model's listeners.
 * An empty result stops after the log line. A result whose hash is in the model's temp cache is
 * reported as an error and not sent.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ItemChangeNotifier(
    private val transaction: LauncherModel.ItemTransaction,
    private val result: LauncherModel.ResultCollector.Result,
    private val taskId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val added = result.toAdd
        val updated = result.toUpdate
        val removed = result.toRemove
        Timber.d("Item info changed for task $taskId. Added: $added Updated: $updated Removed: $removed")
        if (added.isEmpty() && updated.isEmpty() && removed.isEmpty()) return
        transaction.model.run {
            // Results caught by the rate limiter are reported instead of dispatched
            if (tempCache.contains(result.hashCode())) {
                val name = "onItemInfoChanged rate limiter kicked in for task $taskId: (${added.size}x add, ${updated.size}x update, ${removed.size}x remove)"
                ErrorReporter.reportError(IllegalStateException(name))
                return
            }
            // This is cleared before any listener is called.
            invalidateSortedCache()
            // The navigator is told first, the other listeners afterwards in reverse order
            listeners.firstOrNull { it is Navigator }?.onItemsChanged(added, updated, removed)
            // Going by index from the end, listeners [A, N, B] are called N, then B, then A.
            for (index in listeners.size - 1 downTo 0) {
                val listener = listeners[index]
                if (listener !is Navigator) {
                    listener.onItemsChanged(added, updated, removed)
                }
            }
        }
    }
}
