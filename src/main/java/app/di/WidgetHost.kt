package app.di

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.util.SparseArray

/**
 * The launcher's AppWidgetHost: it makes every widget view an AdvanceableAppWidgetView and keeps
 * them by app widget id (a placeholder may stand under an id until the host listens), and it tells
 * its listeners when the providers changed.
 */
class WidgetHost(context: Context, hostId: Int) : AppWidgetHost(context, hostId) {

    val views = SparseArray<AdvanceableAppWidgetView>()
    val listeners = ArrayList<Listener>()

    /** False once the host was unregistered from the widget host service. */
    var isActive = true

    /** True once the host listens for widget updates. */
    var isInitialized = false
        private set

    override fun onCreateView(context: Context, appWidgetId: Int, appWidget: AppWidgetProviderInfo?): AppWidgetHostView {
        val view = AdvanceableAppWidgetView(context)
        views.put(appWidgetId, view)
        return view
    }

    override fun startListening() {
        super.startListening()
        isInitialized = true
    }

    override fun stopListening() {
        super.stopListening()
        isInitialized = false
    }

    override fun deleteAppWidgetId(appWidgetId: Int) {
        super.deleteAppWidgetId(appWidgetId)
        views.remove(appWidgetId)
    }

    override fun onProvidersChanged() {
        listeners.toList().forEach { it.flushPendingEvents() }
    }

    interface Listener {
        fun flushPendingEvents()
    }

    /**
     * What ModelFactory and ServiceFactory look up for RegistryAction's RegisterOptions and WidgetService. Declared
     * nowhere in the first commit and bound by no module file (BootstrapModule binds it); nothing calls a member of
     * it, so it holds nothing.
     */
    class WidgetRegistry
}
