/*
 * Both emit and collect throw NullPointerException. Collect first builds a ContextCollector over
 * the current coroutine context and releases it in finally as the exception leaves.
 */
package app.di

import kotlin.coroutines.coroutineContext

class SuspendCallCollector<T> : ValueCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    suspend fun collect() {
        val collector = ContextCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            collector.release()
        }
    }
}
