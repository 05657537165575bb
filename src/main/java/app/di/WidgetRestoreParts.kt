package app.di

import timber.log.Timber

/*
 * What WidgetRestoreFunction (the restore of the home widgets' app widget ids after a backup is restored, run by
 * AppWidgetsRestoredReceiver) names and no file of the first commit declares.
 */

/** The app-widget host service under WidgetRestoreFunction's name: DialogOptions is one. */
interface AnalyticsTracker4 {
    /** The provider bound to [appWidgetId], null when no provider is bound to it (yet). */
    fun getWidgetInfo(appWidgetId: Int): android.appwidget.AppWidgetProviderInfo?
}

object WidgetStates {
    /** Takes each restored widget row: its new app widget id in `widgetId`, its old one still in `spanX`. */
    fun interface StateSink {
        fun accept(snapshot: WidgetSnapshot)
    }
}

/** The app's debug log (FeedManager's feed changes, the widget restore): DebugLog's messages. */
class Logs {
    companion object {
        @JvmField
        val logger = DebugLog

        @JvmStatic
        fun log(message: String) = logger.log(message)

        /** A handled failure (PurchaseManager's history import): a warning in the log. */
        @JvmStatic
        fun log(e: Throwable) = Timber.w(e)

        /** A state that should not happen (PurchaseManager's merge): an error in the log. */
        @JvmStatic
        fun report(e: Throwable) = Timber.e(e)
    }
}
