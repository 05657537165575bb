package app.di

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs [action] (given the attempt number, from 0) after [initialDelayMs], and again after each
 * failure that [onError] answers true for, waiting as RetryPolicy does (1 s, doubled per attempt,
 * at most a minute). A failure that [onError] answers false for ends the tries (it has recorded it);
 * one that it rethrows goes to the caller. DelayedLaunchAction's reload of the account session.
 */
suspend fun withRetry(
    initialDelayMs: Long,
    onError: suspend (Exception) -> Boolean,
    action: suspend (Int) -> Unit,
) {
    delay(initialDelayMs)
    withRetriesOrNull(onError, action)
}

/**
 * Runs [block] (given the attempt number, from 0) until it succeeds, after each failure waiting as
 * RetryPolicy does (1 s, doubled per attempt, at most a minute). The offers' load from Play.
 */
suspend fun <T> withRetries(block: suspend (Int) -> T): T {
    var delayMillis = 1000L
    var attempt = 0
    while (true) {
        try {
            return block(attempt)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // tried again below
        }
        delay(delayMillis)
        delayMillis = minOf(delayMillis * 2, 60_000L)
        attempt++
    }
}

/**
 * Runs [block] (given the attempt number, from 0); after a failure that [onError] answers true for
 * it tries again with RetryPolicy's waits; a failure that [onError] answers false for gives null.
 */
suspend fun <T> withRetriesOrNull(onError: suspend (Exception) -> Boolean, block: suspend (Int) -> T): T? =
    RetryPolicy.retry(
        maxAttempts = Int.MAX_VALUE,
        initialDelayMillis = 1000L,
        maxDelayMillis = 60_000L,
        shouldRetry = onError,
        block = block,
    )
