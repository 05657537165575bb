/*
 * Updates a widget's stored size bounds inside an editor transaction. It fetches the widget's
 * cached item, overwrites only the bounds given as non-null, then saves the item and returns
 * whatever save returns.
 */
package app.di

import kotlin.jvm.functions.Function1
// The widget row's change runs in a transaction of the home model (HomeModelWidgetExecutor)
import app.di.ModelApi.Editor as DbScope

class WidgetSizeUpdate(
    private val widget: LauncherWidgetView,
    private val minWidth: Int?,
    private val minHeight: Int?,
    private val maxWidth: Int?,
    private val maxHeight: Int?
) : Function1<DbScope, Any?> {
    override operator fun invoke(pq: DbScope) = pq.run {
        get<LauncherWidgetView>(widget).itemCache().also {
            // A null argument leaves that bound as it was stored.
            minWidth?.let {v -> it.minWidth = v }
            minHeight?.let {v -> it.minHeight = v }
            maxWidth?.let {v -> it.maxWidth = v }
            maxHeight?.let {v -> it.maxHeight = v }
        }.let { save(it) }
    }
}
