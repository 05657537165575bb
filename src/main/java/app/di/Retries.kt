package app.di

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
    RetryPolicy.retry(
        maxAttempts = Int.MAX_VALUE,
        initialDelayMillis = 1000L,
        maxDelayMillis = 60_000L,
        shouldRetry = onError,
        block = action,
    )
}
