/*
 * Waits the policy's random or fixed delay, chosen by its randomized flag, then calls increase on
 * it.
 */
package app.di

import kotlinx.coroutines.delay

suspend fun delayedActionCoroutine(timer: BackoffPolicy<Any>) {
    val waitMillis = if (timer.randomized) timer.randomDelay else timer.fixedDelay
    delay(waitMillis)
    timer.increase()
}
