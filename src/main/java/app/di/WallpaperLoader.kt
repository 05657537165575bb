package app.di

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The widget picker of a widget group (ViewActionTask: the "add widget"/"select widget" rows of an item's options,
 * WidgetSection): opens the picker page FavoritesWidgetPreview for the group over the current screen. A Koin single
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
     * the page is left without a pick (the picker was opened from them).
     */
    fun applyToOwner(owner: FeedGroup, showSettings: Boolean) {
        val context: Context = get()
        val component: AppModule.Dependencies = get()
        val page = FavoritesWidgetPreview(
            component, owner, showSettings, component.screenManagerLazy.value.state,
            WidgetRepository(component.dimensionsManager, context.resources), component, get(), widgetHost,
            widgetCreator.value, errorHandler
        )
        get<ScreenStack>().push(page, true)
    }
}
