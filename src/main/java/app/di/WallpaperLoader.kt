package app.di

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.os.UserManager
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The widget picker of a widget group (ViewActionTask: the "add widget"/"select widget" rows of an item's options,
 * WidgetSection): the installed widgets as a selection sheet; the picked one is created into the group, as the
 * picker page (FavoritesWidgetPreview, not yet reachable) does on a click: no options, stackable. A Koin single
 * (WallpaperLoaderFactory) over the widget host service, the widget creator (lazily), the navigation
 * (NavigationSource) and the error handler that shows what went wrong.
 */
class WallpaperLoader(
    val widgetHost: DialogOptions,
    val widgetCreator: Lazy<Storage>,
    val navigation: NavigationSource,
    val errorHandler: HapticFeedback2,
) : KoinComponent {

    /**
     * Lets the user pick a widget for [owner] and adds it there; with [showSettings] the settings open again when
     * the sheet is closed without a pick (the picker was opened from them).
     */
    fun applyToOwner(owner: FeedGroup, showSettings: Boolean) {
        val context: Context = get()
        get<CoroutineScope>().launch {
            val widgets = withContext(Dispatchers.IO) { installedWidgets(context) }
            val picked = get<DialogHost>().collectState<Int> {
                setTitleRes(R.string.app_options_select_widget)
                widgets.forEachIndexed { index, widget -> addWidgetItem(index, widget.title, null) }
            }.firstOrNull()
            if (picked == null) {
                if (showSettings) SettingsActivity.launch(context, null)
                return@launch
            }
            try {
                widgetCreator.value.createWidget(widgets[picked], owner, Bundle(), true, null)
            } catch (_: UserCanceledWidgetCreationException) {
            } catch (e: WidgetCreationException) {
                errorHandler.onError(e, null)
            }
        }
    }

    /** Every app's widgets, for every profile, an app's providers numbered after the previous app's. */
    private fun installedWidgets(context: Context): List<WidgetItem> {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val apps = LinkedHashSet<AppKey>()
        for (user in context.getSystemService(UserManager::class.java).userProfiles) {
            for (info in appWidgetManager.getInstalledProvidersForProfile(user)) {
                apps.add(AppKey(info.provider.packageName, user))
            }
        }
        val widgets = ArrayList<WidgetItem>()
        for (app in apps) {
            widgets.addAll(widgetHost.buildWidgetItems(app, widgets.size))
        }
        return widgets
    }
}
