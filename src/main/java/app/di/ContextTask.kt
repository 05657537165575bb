package app.di

import android.content.Context

class ContextTask(
    private val worker: IconEntry,
) {
    /**
     * Suspends until the worker's loadIcon finishes for the given context.
     */
    suspend operator fun invoke(context: Context) =
        worker.loadIcon(context)
}
