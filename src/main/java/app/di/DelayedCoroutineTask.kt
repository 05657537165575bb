package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

// Waits for the given duration, then cancels the captured scope.
suspend fun delayedCoroutineTask(
    delayDuration: Duration,
    scope: CoroutineScope,
) {
    val delayMs = if (delayDuration > 0.milliseconds) {
        delayDuration.toLong(DurationUnit.MILLISECONDS).coerceAtLeast(1L)
    } else {
        0L
    }

    delay(delayMs)
    scope.cancel()
}
