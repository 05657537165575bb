package app.di

import kotlin.jvm.functions.Function1
// The widget row's change runs in a transaction of the home model (HomeModelWidgetExecutor)
import app.di.ModelApi.Editor as DbScope

/**
 * Deletes the stored entry keyed by this widget's key.
 */
class RemoveWidgetAction(
    private val widget: LauncherWidgetView
) : Function1<DbScope, Unit> {
    override operator fun invoke(pq: DbScope) {
        pq.remove(widget.key)
    }
}
