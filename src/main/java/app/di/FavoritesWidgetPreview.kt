/*
 * A widget-picker page on BaseIconPage that lists widget groups and expands only the group whose
 * package equals packageFilter into one row per widget. The group list is rebuilt on the IO
 * dispatcher through UsageOrderingLambda and stored in items, after which launchUpdate is called.
 * Attaching registers the page on eventBus.bus and refreshes, and detaching unregisters it.
 * Item-change events trigger both an update and a refresh. Clicking a widget row launches
 * WidgetCreationAction in pageScope.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
// The page's base and services as the project names them
import app.di.AppModule.Dependencies as AppModuleComponent
import app.di.AppModule as VisibilityState
import app.di.ShortcutStore as WorkProfileAppManager
import app.di.InfoSettingsItem as TextHeaderModel
import app.di.WidgetSuggestionsHeader as SettingsItem
import app.di.WidgetCreationAction as WidgetPreviewClickTask

/**
 * Lists the widget groups and shows the widgets of the selected package.
 */
internal class FavoritesWidgetPreview(
        val component: AppModuleComponent,
        val feedGroup: FeedGroup,
        val showSettings: Boolean,
        val widgetInfo: VisibilityState,
        val widgetRepository: WidgetRepository,
        session: AppModuleComponent,
        val itemFactory: WorkProfileAppManager,
        val eventBus: DialogOptions,
        val itemCallback: Storage,
        val superPreview: HapticFeedback2)
    : BaseIconPage(session, PageType.WIDGET_PREVIEW), ItemChangeBus.ItemsProvider {

    private val previewOptionsItem = ToolbarState(context.getText(R.string.app_options_select_widget), false, 1)
    private val selectTitleRes = R.string.app_options_select_widget
    private val packageManager = context.packageManager
    val suggestionsHeader = SettingsItem(ColorResolver.DrawableCompat.getDrawable(context, R.drawable.ic_suggestion),
            context.getString(R.string.add_favorites_suggestions_title))
    /**
     * Compared with each group's packageName in loadItems. The group that matches is the one whose
     * widgets are listed.
     */
    var packageFilter: AppKey? = null
    // not the screen's rows (AppModule.getItems)
    @get:JvmName("getWidgetGroups") @set:JvmName("setWidgetGroups")
    var items: List<WidgetGroup> = emptyList()

    override val previewOptions: ToolbarState
        get() = previewOptionsItem

    /**
     * Loads all items for the preview modal.
     */
    override suspend fun loadItems(): LoadResult {
        val builder = withContext(Dispatchers.IO) {
            val builder = ItemListBuilder(null)

            // The first row is a spacer whose height comes from pageDatabase.rowHeight().
            builder.add(FixedHeightItem(pageDatabase.rowHeight()))

            builder.add(TextHeaderModel(context, selectTitleRes))
            // Each group adds one row for itself, followed by its widget rows only when it is the
            // selected package.
            for (item in items) {
                builder.add(item)

                // only the selected package lists its widgets
                if (ObjectsUtils.equals(item.packageName, packageFilter)) {
                    // Each widget row carries the click handler, the group's provider and the
                    // repository presenter.
                    item.widgets.forEach { description ->
                        builder.add(WidgetItemHolder(description, ::onClickOnWidgetPreviewHsi, item.provider, widgetRepository.presenter))
                    }
                }
            }

            builder
        }
        // An empty list is only logged and is still returned as the result.
        if (builder.items.isEmpty()) {
            DatabaseLog.logEmptyItems(context)
        }

        return LoadResult(builder.items, builder.headers)
    }

    /**
     * With showSettings set, Back opens SettingsActivity and consumes the event instead of using
     * the base handling.
     */
    override fun handleBack(): Boolean {
        if (showSettings) {
            SettingsActivity.start(context, null)
            return true
        }
        return super.handleBack()
    }

    private fun onClickOnWidgetPreviewHsi(hsi: WidgetItemHolder) {
        pageScope.launch(block = WidgetPreviewClickTask(this, hsi))
    }

    fun refreshItems() {
        scope().launch {
            // Replaces the whole group list with the freshly computed one before updating.
            items = withContext(Dispatchers.IO, UsageOrderingLambda(this@FavoritesWidgetPreview))
            launchUpdate()
        }
    }

    override fun onPreviewVisible() {
        refreshItems()
    }

    override fun onDetach() {
        super.onDetach()
        eventBus.bus.unregister(this@FavoritesWidgetPreview)
    }

    /**
     * The changed key sets are ignored. The page updates at once with the current groups, then
     * again after the refresh completes.
     */
    override fun onItemsChanged(added: Set<ItemKey>, removed: Set<ItemKey>, updated: Set<ItemKey>) {
        launchUpdate()
        refreshItems()
    }

    override fun onAttach() {
        super.onAttach()
        eventBus.bus.register(this)
        refreshItems()
    }

    companion object
}
