package app.di

import kotlin.random.Random

/**
 * How long a retried action of type [T] waits before its next try (delayedActionCoroutine): the
 * wait starts at [initialDelay] and doubles with each [increase], up to [maxDelay]. A [randomized]
 * policy waits a random time up to the current delay instead, so that retries started together
 * don't run together.
 */
class BackoffPolicy<T>(
    initialDelay: Long,
    private val maxDelay: Long,
    val randomized: Boolean,
) {
    /** The current wait, in milliseconds. */
    var fixedDelay: Long = initialDelay
        private set

    /** A random wait between 0 and the current one, in milliseconds. */
    val randomDelay: Long
        get() = Random.nextLong(fixedDelay + 1)

    /** Doubles the wait for the next try, up to [maxDelay]. */
    fun increase() {
        fixedDelay = (fixedDelay * 2).coerceAtMost(maxDelay)
    }
}
