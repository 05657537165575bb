package app.di

import android.appwidget.AppWidgetProviderInfo
import android.os.Bundle

/**
 * The launcher's app-widget host service: binds app widget ids (asking the user through the
 * system's bind screen where needed), runs a widget's configure activity, creates the stored
 * widget items and their host views, resizes and removes them, and keeps the registered hosts.
 * WidgetHostManager is the app's one; Koin binds it under this type.
 */
interface DialogOptions : AnalyticsTracker4 {

    /** The provider of a widget (WidgetRestoreFunction's name for [getAppWidgetInfo]). */
    override fun getWidgetInfo(appWidgetId: Int): AppWidgetProviderInfo? = getAppWidgetInfo(appWidgetId)

    /** The widget views by app widget id. */
    val widgetCache: WidgetViewCache

    /** Told when the installed widget providers changed (the widget picker page lists them again). */
    val bus: ItemChangeBus

    /** The hosts' pending provider events, flushed with [flushPendingEvents]. */
    val eventQueue: SuspendList<WidgetHost.Listener>

    /** False in safe mode, where no app widget may be shown. */
    val isHostAvailable: Boolean

    fun getAppWidgetInfo(appWidgetId: Int): AppWidgetProviderInfo?

    /** Frees the item's app widget id and deletes the stored item. */
    fun removeWidget(item: LauncherWidgetView)

    /** The item's host view, made (or re-bound after a restore) when needed; null when it can't be shown. */
    fun getOrCreateWidgetView(item: LauncherWidgetView, container: WidgetContainer): AdvanceableAppWidgetView?

    fun registerHost(host: WidgetHost)

    fun unregisterHost(host: WidgetHost)

    /**
     * Binds a new app widget of the provider, runs its configure activity when it has a required
     * one, asks [widgetListener] whether to go on, and stores the new item.
     */
    suspend fun configureWidget(
        widgetItem: WidgetItem,
        workspaceItem: Boolean,
        item: Bundle?,
        suppressBindDialog: Boolean,
        widgetListener: Callback?,
    ): LauncherWidgetView

    suspend fun startWidgetConfigure(appWidgetId: Int)

    fun flushPendingEvents()

    /** Stores a new size for the item; the values left null stay as they are. */
    suspend fun updateWidgetSize(
        item: LauncherWidgetView,
        newWidth: Int? = null,
        newHeight: Int? = null,
        minWidth: Int? = null,
        minHeight: Int? = null,
    )

    /** One picker item per widget provider of the app, numbered from [startId]. */
    fun buildWidgetItems(key: AppKey, startId: Int): ArrayList<WidgetItem>

    /** Asked after a widget was bound and configured, before its item is stored. */
    interface Callback {
        fun shouldProceed(): Boolean
    }
}
