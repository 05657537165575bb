package dralalio.launcher.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.DialogOptions
import app.di.LauncherWidgetView
import app.di.ModelApi
import app.di.WidgetHostManager
import app.di.WidgetRestoreFunction
import app.di.WidgetSnapshot
import app.di.WidgetStates
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * After a backup is restored the system gives the launcher's widget host new app widget ids
 * (ACTION_APPWIDGET_HOST_RESTORED: the old ids and, at the same places, the new ones). Each placed widget
 * of an old id is stored with its new id and a restore status (WidgetRestoreFunction: 4 when a provider is
 * bound to the new id, 2 while none is), which the widget host reads when it shows the widget again.
 * Declared nowhere in the first commit.
 */
class AppWidgetsRestoredReceiver : BroadcastReceiver(), KoinComponent {

    /** The app-widget host service (WidgetRestoreFunction reads the restored providers from it). */
    @JvmField
    val tracker: Lazy<DialogOptions> = inject()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AppWidgetManager.ACTION_APPWIDGET_HOST_RESTORED ||
            intent.getIntExtra(AppWidgetManager.EXTRA_HOST_ID, 0) != HomeActivity.WIDGET_HOST_ID) return
        val oldIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS) ?: return
        val newIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: return
        // Kept alive until the widgets are stored (none when onReceive is called outside a broadcast)
        val result: PendingResult? = goAsync()
        get<CoroutineScope>().launch {
            try {
                val widgets: List<LauncherWidgetView> = get<ModelApi>().getWidgets()
                val restored = ArrayList<WidgetSnapshot>()
                WidgetRestoreFunction(oldIds, newIds, this@AppWidgetsRestoredReceiver, widgets)
                    .invoke(WidgetStates.StateSink { restored += it })
                val host = tracker.value as WidgetHostManager
                for (snapshot in restored) {
                    val widget = widgets.first { it.spanX == snapshot.spanX }
                    host.configure(widget, snapshot.flags, snapshot.widgetId)
                }
            } finally {
                result?.finish()
            }
        }
    }
}
