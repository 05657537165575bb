/*
 * Refreshes the manager's cache, then returns its pages as a list, reading only after the refresh
 * completes.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class RefreshPagesContinuation(
    private val manager: FeedManager,
) : suspend (CoroutineScope) -> List<*> {

    override suspend fun invoke(scope: CoroutineScope): List<*> {
        manager.cache.refresh()
        return manager.cache.getPages().toList()
    }
}
