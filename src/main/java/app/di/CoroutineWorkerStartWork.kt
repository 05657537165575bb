/*
 * Runs the worker's doWork and completes its future with the result, or with whatever it throws.
 */
package app.di

import androidx.work.CoroutineWorker

class CoroutineWorkerStartWork(val context: CoroutineWorker) {

    suspend fun invokeSuspend() {
        try {
            val result = context.doWork()
            context.future.set(result)
        } catch (t: Throwable) {
            context.future.setException(t)
        }
    }
}
