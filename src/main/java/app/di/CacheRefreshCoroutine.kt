/*
 * Suspend block that yields the given item's layout; the passed scope goes unused.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class CacheRefreshCoroutine(val item: NotificationItem) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return item.layout
    }
}
