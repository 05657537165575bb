package app.di

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** Tries a call again after failures, waiting longer each time. */
object RetryPolicy {
    /**
     * Runs [block] (given the attempt number, from 0) up to [maxAttempts] times. After a failure that
     * [shouldRetry] accepts it waits [initialDelayMillis], doubled for each further attempt and at
     * most [maxDelayMillis]; a failure it refuses, or the last one, gives null.
     */
    suspend fun <T> retry(
        maxAttempts: Int,
        initialDelayMillis: Long,
        maxDelayMillis: Long,
        shouldRetry: suspend (Exception) -> Boolean,
        block: suspend (Int) -> T,
    ): T? {
        var delayMillis = initialDelayMillis
        for (attempt in 0 until maxAttempts) {
            try {
                return block(attempt)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (!shouldRetry(e) || attempt == maxAttempts - 1) return null
            }
            delay(delayMillis)
            delayMillis = minOf(delayMillis * 2, maxDelayMillis)
        }
        return null
    }
}
