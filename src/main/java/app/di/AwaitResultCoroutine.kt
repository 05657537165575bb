/*
 * Suspends until the shortcut pinner's store yields a result for this location, then returns it
 * unchanged.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class AwaitResultCoroutine(
    private val shortcutPinner: ShortcutPinner,
    private val location: LocationSource
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return shortcutPinner.store.awaitResult(location)
    }
}
