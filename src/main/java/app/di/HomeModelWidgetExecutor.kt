package app.di

import android.appwidget.AppWidgetProviderInfo

/**
 * The widget host's WidgetExecutor: each widget change is one transaction of the home model
 * (ModelApi.applyTransaction under the change's code), so the Widget row, the model's widget item and
 * the home screen's listeners change together. The first commit's bodies of the three changes are
 * WidgetItemBuilder (17), WidgetSizeUpdate (18) and RemoveWidgetAction (19); the rows are built as they
 * build them (a widget row's spanX is its app widget id, as WidgetHostManager reads it).
 */
class HomeModelWidgetExecutor(
    private val model: ModelApi,
) : WidgetExecutor {

    override suspend fun <T> execute(code: Int, block: (WidgetExecutor.WidgetTransaction) -> T): T =
        model.applyTransaction(code) { block(EditorTransaction(this)) }

    /** Stored as a change of the widget's row (code 18, as a resize): the new app widget id and restore flags. */
    override suspend fun updateWidgetId(item: LauncherWidgetView, appWidgetId: Int, restoreStatus: Int) {
        model.applyTransaction(18) {
            updateWidget(item.toSnapshot().changed(appWidgetId = appWidgetId, flags = restoreStatus))
        }
    }

    private inner class EditorTransaction(private val editor: ModelApi.Editor) : WidgetExecutor.WidgetTransaction {

        /** RemoveWidgetAction: the model drops the item and the transaction deletes its row. */
        override fun deleteItem(item: LauncherWidgetView) {
            RemoveWidgetAction(item)(editor)
        }

        /**
         * WidgetSizeUpdate (run as it is): the values given overwrite the row's, the others stay. Its one caller
         * (LauncherWidgetView.applyWidthAsync) gives the second and third, the width in percent and the
         * height in dp; no caller gives the first or the fourth, and the row holds no value for them.
         */
        override fun updateSize(item: LauncherWidgetView, width: Int?, height: Int?, minWidth: Int?, minHeight: Int?) {
            require(width == null && minHeight == null) { "A widget row stores only its width percent and height" }
            WidgetSizeUpdate(item, width, height, minWidth, minHeight)(editor)
        }

        /**
         * WidgetItemBuilder (run as it is): a new row for the provider bound to [appWidgetId], labelled with the
         * provider's label for its user, the full width, the provider's default height in dp, flag 128 when it is
         * placed outside the home list (a popup's widgets).
         */
        override fun createItem(hidden: Boolean, host: WidgetHostManager, info: AppWidgetProviderInfo, appWidgetId: Int): LauncherWidgetView =
            WidgetItemBuilder(hidden, host, info, appWidgetId)(editor) as LauncherWidgetView
    }
}

/** The row with the values given changed (null keeps the row's value); the row id stays. */
private fun WidgetSnapshot.changed(
    appWidgetId: Int? = null,
    widthPercent: Int? = null,
    minHeightDp: Int? = null,
    flags: Int? = null,
) = WidgetSnapshot(
    widgetId,
    packageName,
    componentName,
    userSerial,
    itemId,
    appWidgetId ?: spanX,
    label,
    subtitle,
    widthPercent ?: this.widthPercent,
    minHeightDp ?: this.minHeightDp,
    flags ?: this.flags,
)
