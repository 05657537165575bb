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

/**
 * [delayedCoroutineTask] as a coroutine body that Java code launches: a dismissed dialog's own
 * scope stays alive for [delayMillis] so that its closing work can finish, then goes.
 */
class DelayedCoroutineTask(
    private val delayMillis: Long,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delayedCoroutineTask(delayMillis.milliseconds, scope)
    }
}
