package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Records the end of a morning-mode session: how long it ran, from its start to [endTime]. Launched
 * as a coroutine body (scope, continuation); it does not suspend.
 */
class RecordMorningModeEnd(
    private val endTime: Long,
    private val session: MorningModeSession,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val minutes = (endTime - session.startTime) / 60000L
        Timber.i("Morning mode ended at time=%d after %d min", endTime, minutes)
        return Unit
    }
}
