/*
 * Keeps the state behind a popup of items for one source item. It builds the adapter and its first
 * item models, loads new item lists for the selected item, and tracks the shown info and an empty
 * flag in LiveData. loadItems has two paths, chosen by loadingInProgress. The normal path resolves
 * items through iconLoader and hands them to submitItems. The refresh path, entered after
 * forceLoad sets the flag, rebuilds a single item from the notification behind currentInfo.
 * submitItems and loadItems both end in updateInfoState, and the dialog built in collect receives
 * this model.
 */
package app.di

import androidx.lifecycle.MutableLiveData

import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.notification.NotificationController
import dralalio.launcher.dialog.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ItemInfo
import app.di.ErrorReporter.reportError
import app.di.FeatureFlags as BuildFlags
import app.di.NotificationLayout as RefreshResult
import app.di.NotificationSetup as DimensionsHolder
import app.di.Version as ItemCount
import androidx.core.view.ViewCompat as ViewTreeHelper
import app.di.AppShortcutItem
import app.di.AppShortcutItem as HeaderItem
import app.di.Clock2 as Dispatcher
import app.di.ItemGroup as SimpleItemGroup
import app.di.ItemPopupAdapter as WidgetListAdapter

/**
 * Holds the items shown for [sourceItem], the currently selected item
 * ([selectedItem]) and the adapter displaying them.
 */
class AppDrawerViewModel(
    val cacheStore: PopupWidgetController,
    val sourceItem: ItemInfo,
    val items: List<ItemInfo>,
    val viewport: Point,
    val cacheValid: Boolean,
    val expandAll: Boolean,
    initialItems: List<ItemModel>,
    actionCallback: ActionCallback?,
    val feedGroup: FeedGroup,
    val dispatcher: Dispatcher,
    val notificationSource: NotificationController,
    val iconLoader: ColorPalette,
    val itemFactory: ChannelSpec,
    val modelBuilder: ToolbarPresenter,
    val scrollState: DimensionsHolder,
    val resultSink: DialogViewModel,
    serviceBinding: ServiceBinding,
    notificationPresenter: NotificationPresenter
) : AbstractCollector() {

    /**
     * Chooses the branch in loadItems: false resolves a fresh item list, true refreshes the item
     * behind currentInfo. forceLoad sets it to true.
     */
    var loadingInProgress = false
    var pendingRefresh = false
    /**
     * The group passed first is null when feedGroup has no current info, MatchTallestItem when the
     * cache is not valid, and SimpleItemGroup otherwise.
     */
    val adapter = WidgetListAdapter(
        if (feedGroup.currentInfo.isEmpty()) {
            null
        } else if (!cacheValid) {
            MatchTallestItem(sourceItem, feedGroup.currentInfo, resultSink)
        } else {
            SimpleItemGroup(sourceItem, feedGroup.currentInfo)
        },
        buildItemModels(), sourceItem,
        notificationPresenter,
        dispatcher, actionCallback, serviceBinding
    )

    // Assigned after the adapter, so the first item models are built with no selection.
    var selectedItem = sourceItem
    /**
     * True when any submitted item has empty details; set back to false when a refresh replaces
     * the items with a single notification item.
     */
    val emptyState = MutableLiveData(false)
    /**
     * Info of the single shown item; null when zero or several items are shown, or when a refresh
     * found no inline reply action.
     */
    val currentInfo = MutableLiveData<AppInfo?>()

    /**
     * Runs after emptyState and currentInfo are initialised, which submitItems needs. With a null
     * view, the items are applied to the adapter at once.
     */
    init {
        // Show the initial items, then mark the source item's notifications as seen.
        submitItems(null, initialItems, false)
        markItemsSeen()
    }

    /**
     * Loads with forceLoad false, then marks the source item's notifications as seen.
     */
    suspend fun refresh(view: RecyclerView) {
        loadItems(view, false)
        markItemsSeen()
    }

    public suspend fun loadItems(
        view: RecyclerView?,
        forceLoad: Boolean
    ) {
        // Normal load path, taken until forceLoad sets loadingInProgress.
        if (!loadingInProgress) {
            // The source item uses ItemCount(2, 0, 6, 0). Any other selected item uses 3, its
            // position in items, 4 and 0; for example, the third item gives ItemCount(3, 2, 4, 0).
            val itemCount = if (selectedItem == sourceItem) ItemCount(2, 0, 6, 0) else ItemCount(
                3,
                items.indexOf(selectedItem),
                4,
                0
            )
            val list = iconLoader.resolve(selectedItem, itemCount)
            // An empty result only closes the dialog when something is already displayed and the
            // load is not forced; otherwise the empty list is still submitted.
            if (list.isEmpty() && !adapter.displayedItems.isEmpty() && !forceLoad) {
                cacheStore.dismissDialogIfActive()
                return
            }
            submitItems(view, list, forceLoad)
            return
        }
        // Refresh path: the dialog is dismissed if there is no current info or no notification can
        // be resolved for its item.
        val value = currentInfo.value
        if (value == null) {
            cacheStore.dismissDialogIfActive()
            return
        }
        val notification = notificationSource.resolveNotification(value.item)
        if (notification == null) {
            cacheStore.dismissDialogIfActive()
            return
        }
        // Runs CacheRefreshCoroutine for the notification on the main dispatcher and casts its
        // result to RefreshResult.
        val result: RefreshResult = withContext(Dispatchers.Main, CacheRefreshCoroutine(notification)) as RefreshResult
        var info: AppInfo? = null
        val refreshedInfo = result.inlineReplyAction
        if (refreshedInfo != null) {
            // Replace the shown items with a single item for the refreshed notification.
            val item = itemFactory.resolveItem(
                notification,
                sourceItem,
                result,
                ItemCount(2, 0, 6, 0),
                true,
                true
            )
            val sortedItems = adapter.sortedItems
            sortedItems.replaceAll(item)
            emptyState.value = false
            info = refreshedInfo
        }
        // Without an inline reply action, info stays null, so currentInfo is cleared while the
        // shown items stay unchanged.
        updateInfoState(info, false)
    }

    /**
     * Sets currentInfo to info. With dismiss true, it first clears cacheStore.fallbackSettings
     * unless they are recent and belong to this item; a source that is not an AppShortcutItem
     * always clears them.
     */
    public fun updateInfoState(
        info: AppInfo?,
        dismiss: Boolean
    ) {
        if (dismiss) {
            val fallback = cacheStore.fallbackSettings
            // i is a flag: 0 keeps the fallback settings, 1 clears them. For example, settings
            // saved 300000 ms ago pass the age check (300000 < 600000) and are kept only if their
            // widget equals the source's itemType.
            var i: Int
            // Keep the fallback settings only if they were saved for this item less than ten minutes ago.
            if (fallback != null && System.currentTimeMillis() - fallback.delayMillis < 600000L) {
                val source = sourceItem
                if (source is AppShortcutItem) {
                    val key = source.itemType
                    i =
                        if (fallback.widget == key) 0 else 1
                } else {
                    i = 1
                }
            } else {
                i = 1
            }
            if (i != 0) {
                cacheStore.fallbackSettings = null
            }
        }
        currentInfo.value = info
    }

    /**
     * Builds the quick reply dialog around this model, taking the dialog payload, touch
     * interception, analytics, notification controller, options and haptic settings from
     * scrollState.
     */
    override suspend fun collect(dialogContext: DialogHostContext): BaseDialog<out AbstractCollector> {
        return QuickReplyDialog(
            dialogContext,
            this,
            cacheStore,
            dispatcher,
            scrollState.baseDialogDialogPayload,
            scrollState.appLifecycle.touchInterception,
            scrollState.analyticsTracker2,
            scrollState.notificationController,
            scrollState.dialogOptions,
            scrollState.hapticSettings
        )
    }

    /**
     * Returns false without changes if info is already shown. Otherwise it sets loadingInProgress,
     * stores info in currentInfo and loads, so loadItems takes the refresh branch and dismisses
     * the dialog when info is null; it then returns true.
     */
    public suspend fun forceLoad(
        view: RecyclerView,
        info: AppInfo?
    ): Boolean {
        if (currentInfo.value != null) {
            return false
        }
        loadingInProgress = true
        updateInfoState(info, true)
        loadItems(view, false)
        return true
    }

    /**
     * Marks every queued notification for the source item as dismissed, but only when the queue's
     * current notification is still undismissed. Errors are reported rather than thrown.
     */
    public fun markItemsSeen() {
        try {
            val queue = notificationSource.findNotification(sourceItem.itemType)
            if (queue != null) {
                val current = queue.currentNotification
                if (current != null && !current.dismissed) {
                    for (notification in queue.queue) {
                        notification.dismissed = true
                    }
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    /**
     * Builds one model per entry of items, indexed from 0. Items with a notification get a
     * NotificationIconItemModel carrying the selected flag; the others get a plain IconItemModel.
     */
    fun buildItemModels(): ArrayList<IconItemModel> {
        val source = sourceItem
        val collapsed = !expandAll
        val list = ArrayList<IconItemModel>(items.size)
        var i = 0
        for (item in items) {
            val i1 = i + 1
            // Header items (AppShortcutItem) are never collapsed; for example, with expandAll
            // false, [header, app] gives collapsed flags false, true.
            val collapsedItem = collapsed && item !is HeaderItem
            val notification = notificationSource.buildNotification(item)
            val model: IconItemModel
            if (notification != null) {
                val selected = item == selectedItem
                val store = cacheStore
                val analytics = modelBuilder.analytics
                val dispatcher = modelBuilder.dispatcher
                model = NotificationIconItemModel(
                    source,
                    item,
                    notification,
                    i,
                    collapsedItem,
                    selected,
                    store,
                    analytics,
                    dispatcher
                )
            } else {
                model = IconItemModel(
                    source,
                    item,
                    i,
                    collapsedItem, 0,
                    resultSink,
                    48
                )
            }
            list.add(model)
            i = i1
        }
        return list
    }

    /**
     * With forceLoad, the adapter's old list is rebuilt from buildItemModels, so it reflects the
     * current selectedItem; otherwise the adapter's current items are used.
     */
    public fun submitItems(
        rv: RecyclerView?,
        list: List<ItemModel>,
        forceLoad: Boolean
    ) {
        val adapter = this.adapter
        if (forceLoad) {
            val list1 = buildItemModels()
            // With a view, the change is posted to its next animation frame; without one, it is
            // applied immediately.
            if (rv != null) {
                val task = ApplyItemsTask(
                    adapter,
                    list1,
                    list
                )
                ViewTreeHelper.postOnAnimation(
                    rv,
                    task
                )
            } else {
                adapter.apply(list1, list)
            }
        } else {
            val list1 = adapter.items
            if (rv != null) {
                val task = ApplyItemsTask(
                    adapter,
                    list1,
                    list
                )
                ViewTreeHelper.postOnAnimation(
                    rv,
                    task
                )
            } else {
                adapter.apply(list1, list)
            }
        }
        val size = list.size
        // Exactly one item sets currentInfo to its info; zero or several items clear it. dismiss
        // is true here, so stale fallback settings are dropped.
        updateInfoState(
            if (size != 1) null else list.first().content.info,
            true
        )
        // An empty list gives false.
        val anyEmpty = list.any { it.details.isEmpty }
        emptyState.value = anyEmpty
        // Outside debug builds, the source item's notification is removed once items are
        // submitted.
        if (!BuildFlags.isDebug) {
            val key = sourceItem.itemType
            notificationSource.removeNotification(key)
        }
    }
}
