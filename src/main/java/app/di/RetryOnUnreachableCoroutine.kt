/*
 * Decides whether a failed call should be retried. Only ServerUnreachableException returns true,
 * after waiting; other connection errors return false.
 */
package app.di

import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException

class RetryOnUnreachableCoroutine(
    private val repository: WeatherLocationTracker,
) : suspend (Exception) -> Boolean {

    override suspend fun invoke(exception: Exception): Boolean {
        // Any other exception is rethrown, so the caller sees it unchanged instead of a retry
        // decision.
        if (exception !is ServerConnectionException) {
            throw exception
        }
        val unreachable = exception is ServerUnreachableException
        if (unreachable) {
            // Wait until the server can be reached again before retrying.
            repository.timeProvider.retryAfterDelay()
        }
        return unreachable
    }
}
