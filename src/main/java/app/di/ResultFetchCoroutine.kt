/*
 * Wraps a NotificationBatcher as a scope-taking suspend block that yields the partitioned active
 * notifications unchanged.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

internal class ResultFetchCoroutine(private val batcher: NotificationBatcher) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = batcher.partitionActiveNotifications()
}
