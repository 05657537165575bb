package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun forEachWidgetLambda(
    source: ItemHolderHost,
    target: DialogOptions,
    widgetId: Int,
) {
    // Assumes every item is a LauncherWidgetView; any other type throws a ClassCastException.
    val items = (source.popupWidgetsState.value as DialogRenderer).currentState().items
    items.forEach { element ->
        val resizableWidget = element as LauncherWidgetView
        // Only items matching target get the new widget id, and the id is set before being
        // applied.
        if (WidgetMatcher.find(target, resizableWidget) != null) {
            resizableWidget.updateWidgetId(widgetId)
            resizableWidget.applyTo(target)
        }
    }
}

/** "resize.<n>.<height>", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
class ForEachWidgetLambda(
    private val host: ItemHolderHost,
    private val options: DialogOptions,
    private val height: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = forEachWidgetLambda(host, options, height)
}
