package app.di

import android.appwidget.AppWidgetProviderInfo

/**
 * Writes the widget table for the widget host (WidgetHostManager): each change runs as one
 * transaction of the home model, tagged with its code (17 stores a new widget, 18 resizes one,
 * 19 deletes one), and the home screen hears of it once it is stored.
 */
interface WidgetExecutor {

    suspend fun <T> execute(code: Int, block: (WidgetTransaction) -> T): T

    /** A restored widget got a new app widget id: stores it with the item's new restore flags. */
    suspend fun updateWidgetId(item: LauncherWidgetView, appWidgetId: Int, restoreStatus: Int)

    /** The widget table's changes inside one transaction. */
    interface WidgetTransaction {
        fun deleteItem(item: LauncherWidgetView)

        /** Stores the values that are not null; the others stay as they are. */
        fun updateSize(item: LauncherWidgetView, width: Int?, height: Int?, minWidth: Int?, minHeight: Int?)

        /** Stores a new widget bound to [appWidgetId] (hidden from the home list when [hidden]). */
        fun createItem(hidden: Boolean, host: WidgetHostManager, info: AppWidgetProviderInfo, appWidgetId: Int): LauncherWidgetView
    }
}
