package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The emit job of [DebouncedSetEmitter]: it waits the short window while the emitter is ready, or
 * the longer delay once the rate limit was hit, then hands the pending set to the emitter's action.
 */
class DebouncedEmitBlock(private val emitter: DebouncedSetEmitter<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(if (emitter.ready) emitter.windowMillis else emitter.maxDelayMillis)
        emitter.flush()
    }
}
