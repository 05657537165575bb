/*
 * Waits for the billing connection's I/O through withRetry with no initial delay; each failure
 * goes to handleError, which stores a VeException on billing, dispatches its state and returns the
 * exception's shouldRetry flag.
 */
package app.di

import dralalio.launcher.util.VeException
import kotlinx.coroutines.CoroutineScope

class DelayedLaunchAction(val billing: BillingManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withRetry(
            initialDelayMs = 0,
            onError = ::handleError,
            action = ::reload,
        )
    }

    // Anything but a VeException is rethrown; a VeException is recorded and decides whether to retry
    private suspend fun handleError(e: Exception): Boolean {
        if (e !is VeException) throw e
        billing.lastError = e
        billing.dispatchState()
        // The offline status is checked only when that flag is true, and the flag is returned
        // unchanged.
        return e.shouldRetry.also {
            if (it) billing.checkOfflineStatus()
        }
    }

    private suspend fun reload(attempt: Int) {
        billing.connection.awaitIo()
    }
}
