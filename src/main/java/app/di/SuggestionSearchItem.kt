package app.di

import app.ItemInfo
import app.SearchRequest
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The page of one icon pack's icons for an item (HomePresenter.showSearchItem; the pack picked for the item in its
 * change-icon sheet, HomePresenter.applyIcon): a tile for each drawable the pack lists; a tap makes it the item's custom
 * icon (setCustomIcon: SetCustomIconReference, SetCustomIconJob, ComponentIconLoader) and goes back to the screen it was
 * opened from. Its services are AccessDeniedComponents', in their order.
 */
class SuggestionSearchItem(
    request: SearchRequest,
    item: ItemInfo,
    companion: SessionHost.SessionSource,
    viewModel: AppLifecycle,
    presenter: CoroutineScopeHolder,
    navigator: CacheStore4,
    preferences: LoaderHolder,
    resources: WidgetBindings,
    intentFactory: SessionOptions,
    logger: CoroutineScope,
    dialog: DialogHost,
    callback: Serializer,
) : RefreshableController(GlobalContext.get().get(), PageType.SHORTCUT_PREVIEW) {
    /** The icon pack service. */
    @JvmField
    val dataSource: CoroutineScopeHolder = presenter

    /** The pack whose icons the page shows. */
    @JvmField
    val itemKey: PackageResources = request.pack

    /** The item whose icon is picked. */
    val launchTarget: ItemInfo = item

    /** Sets the item's icon (IconLoader). */
    val resultFactory: LoaderHolder = preferences

    /** Where the page's dialogs show. */
    val launcherCallbacks: DialogHost = dialog

    /** The app's scope: the picked icon is set after the page has gone. */
    val historyStore: CoroutineScope = logger

    /** Reads the pack's list of drawables. */
    private val serializer: Serializer = callback

    /** Set once an icon was picked on the page. */
    var isCustomIconChanged: Boolean = false

    override suspend fun loadItems(): LoadResult {
        val pack = dataSource.getCachedIconPack(itemKey)
            ?: withContext(Dispatchers.IO) { IconPackLoader.loadCategories(itemKey, serializer) }
        val builder = ItemListBuilder(null)
        for (entry in pack.entries()) {
            builder.add(PackIconItem(entry, itemKey, SetCustomIconReference(this)))
        }
        return LoadResult(builder.items, builder.build())
    }

    /** Back to the screen the page was opened from. */
    fun onBackPressed() {
        screenManager.applyState(parent)
    }
}
