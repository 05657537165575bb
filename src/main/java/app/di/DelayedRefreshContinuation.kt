/*
 * Suspending action that waits 400 ms, then refreshes the host; cancelling during the delay skips
 * the refresh.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshContinuation(private val host: PageController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)
        host.refresh()
    }
}
