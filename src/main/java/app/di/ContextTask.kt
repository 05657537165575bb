package app.di

import android.content.Context
// the entry whose icon loads: a home item (ItemInfo.loadIcon, its icon made once off the main thread)
import app.ItemInfo as IconEntry

class ContextTask(
    private val worker: IconEntry,
) {
    /**
     * Suspends until the worker's loadIcon finishes for the given context.
     */
    suspend operator fun invoke(context: Context) =
        worker.loadIcon(context)
}
