package app.di

import app.ItemInfo
import org.koin.core.context.GlobalContext

/**
 * The list of an item's long-press pop-up (AppDrawerViewModel.adapter, shown by QuickReplyDialog). The first
 * commit builds it under the notification summary's adapter name, WidgetListAdapter, with seven arguments of
 * its own: it is that list (the same sorted rows, holders, clicks and swipes), holding in rank order the
 * pop-up's widget row ([widgetRow]: the item's widgets, or the Pro placeholder; none when the item has no
 * widgets), the item models ([items]: the item's shortcuts and children) and the rows shown under them
 * ([displayedItems]: the notifications that ColorPalette.resolve gives).
 * The holders load their icons with the app's IconLoader; the pop-up keeps no widget host of its own.
 */
class ItemPopupAdapter(
    val widgetRow: ListItem?,
    initialModels: List<IconItemModel>,
    val sourceItem: ItemInfo,
    val notificationPresenter: NotificationPresenter,
    val dispatcher: Clock2,
    actionCallback: ActionCallback?,
    val serviceBinding: ServiceBinding,
) : WidgetListAdapter(null, GlobalContext.get().get<IconLoader>(IconLoader::class), actionCallback), ItemLauncher,
    ScreenController {

    /**
     * The pop-up's empty state (EmptyStateNotificationItem, ranked after every other row): shown while the
     * pop-up lists nothing else, so that it says how to add to it.
     */
    private val emptyState: ListItem by lazy {
        EmptyStateNotificationItem(sourceItem, GlobalContext.get().get<android.content.Context>(android.content.Context::class),
            GlobalContext.get().get<dralalio.launcher.notification.NotificationController>(
                dralalio.launcher.notification.NotificationController::class))
    }

    private fun orEmptyState(rows: List<ListItem>): List<ListItem> = rows.ifEmpty { listOf(emptyState) }

    init {
        sortedItems.addAll(orEmptyState(listOfNotNull(widgetRow) + initialModels))
    }

    /** The rows the list shows now, in order. */
    private val rows: List<ListItem>
        get() = (0 until sortedItems.size()).map { sortedItems.get(it) }

    /** The item models shown now (the item's shortcuts and children). */
    val items: List<IconItemModel>
        get() = rows.filterIsInstance<IconItemModel>()

    /** The rows shown under the item models (the notifications): neither the widget row nor an item model. */
    val displayedItems: List<ListItem>
        get() = rows.filter { it !== widgetRow && it !is IconItemModel && it !is EmptyStateNotificationItem }

    /**
     * The pop-up's rows' long-press host: an item of the pop-up (an app of a folder) opens its options sheet,
     * which offers no second edit of the pop-up.
     */
    override fun launch(item: ItemInfo, fromLongPress: Boolean) {
        showOptions(PopUpHostTarget(item), fromLongPress)
    }

    /** A widget of the pop-up's widget row (ItemGroup) opens its options sheet, with the pop-up's item as parent. */
    override fun dispatch(target: ItemAction, fromLongPress: Boolean) {
        showOptions(target, fromLongPress)
    }

    /** The home row whose long press opened the pop-up (PopupWidgetController.showPopupAt's trigger), if any. */
    var trigger: EventSource? = null

    /** A sheet opened from a pop-up of a most-used app's row has the suggestions as its source: it offers "Don't suggest". */
    private fun showOptions(target: HostTarget, fromLongPress: Boolean) {
        val source = if ((trigger as? MediaActionListener)?.section() == HsiSection.MOST_USED) SuggestionsSource() else this
        GlobalContext.get().get<dralalio.launcher.dialog.DialogHost>(dralalio.launcher.dialog.DialogHost::class)
            .applySelection(HostView(target, source, fromLongPress, this), null)
    }

    /** Runs a feed action of the options sheet on the main thread. */
    override fun enqueue(callback: FeedSectionCallback) {
        android.os.Handler(android.os.Looper.getMainLooper()).post(callback)
    }

    /** Shows [models] and [rows] under the widget row; the list animates only the rows that changed. */
    fun apply(models: List<ListItem>, rows: List<ListItem>) {
        sortedItems.replaceAll(orEmptyState(listOfNotNull(widgetRow) + models + rows))
    }
}

/**
 * A list's update to [models] and [rows] (ApplyItemsTask holds the pop-up's list as a WidgetListAdapter): the
 * pop-up's [ItemPopupAdapter.apply]; another list shows the models, then the rows.
 */
fun WidgetListAdapter.apply(models: List<ListItem>, rows: List<ListItem>) {
    if (this is ItemPopupAdapter) {
        apply(models, rows)
    } else {
        sortedItems.replaceAll(models + rows)
    }
}

/** A notification row's layout (SelectionItem2.params; ColorPalette.resolve gives notification rows). */
val ListItem.content: NotificationLayout
    get() = (this as SelectionItem2).params

/** The layout's inline reply action (the pop-up's reply field), null when the notification takes no reply. */
val NotificationLayout.info: AppInfo?
    get() = inlineReplyAction

/** A notification row's notification (SelectionItem2.presenter). */
val ListItem.details: NotificationItem
    get() = (this as SelectionItem2).presenter

/** Whether the notification can be cleared: the pop-up offers its clear-all view when a row can. */
val NotificationItem.isEmpty: Boolean
    get() = isClearable
