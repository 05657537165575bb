package app.di

import app.ItemInfo

/*
 * What the first commit's widget resize body (WidgetSizeUpdate, code 18 of HomeModelWidgetExecutor) reads in
 * the home model's transaction (ModelApi.Editor, its DbScope): the model's item of the widget, its stored row
 * as bounds it can change, and the row's save.
 */

/** The model's own item for [item] (the editor's getExistingItem). */
fun <T : ItemInfo> ModelApi.Editor.get(item: T): T = getExistingItem(item)

/** The widget's stored row, as the resize body changes it. */
fun LauncherWidgetView.itemCache(): WidgetBounds = WidgetBounds(toSnapshot())

/** Stores the changed row (the same row id) and gives the widget's new item. */
fun ModelApi.Editor.save(bounds: WidgetBounds): LauncherWidgetView = updateWidget(bounds.toSnapshot())

/**
 * A Widget row's size as the resize body names it. The row keeps two of the four bounds: [minHeight] is its
 * width in percent of the row and [maxWidth] its height in dp (what LauncherWidgetView.applyWidthAsync
 * passes second and third); it has no column for [minWidth] or [maxHeight], which no caller gives.
 */
class WidgetBounds(private val row: WidgetSnapshot) {
    var minHeight: Int = row.widthPercent
    var maxWidth: Int = row.minHeightDp

    var minWidth: Int
        get() = error("A widget row has no minimum width")
        set(@Suppress("UNUSED_PARAMETER") value) = error("A widget row stores only its width percent and height")

    var maxHeight: Int
        get() = error("A widget row has no maximum height")
        set(@Suppress("UNUSED_PARAMETER") value) = error("A widget row stores only its width percent and height")

    fun toSnapshot() = WidgetSnapshot(
        row.widgetId, row.packageName, row.componentName, row.userSerial, row.itemId, row.spanX,
        row.label, row.subtitle, minHeight, maxWidth, row.flags,
    )
}
