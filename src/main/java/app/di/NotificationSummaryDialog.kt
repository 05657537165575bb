/*
 * Shows a sheet that lists a session's items grouped by group key, and keeps that list current.
 * Construction builds the adapter and header item, fills the list from buildListItems, attaches an
 * ItemTouchHelper and registers the dialog as a listener on both the time formatter and the
 * session. Time changes, item additions and item removals each launch a sync on the session, and
 * onFinished rebuilds the whole list and replaces it in the adapter. dismiss removes both listener
 * registrations before the sheet closes.
 */
package app.di

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import dralalio.launcher.R
import dralalio.launcher.dialog.RecyclerSheetDialog
import dralalio.launcher.dialog.BaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ItemInfo
import app.di.ChannelSpec as ItemConfig
import app.di.Clock2 as ItemSummaryRegistry
import app.di.IconLoader as SettingsSource
import app.di.ActionCallback as ErrorReporter
import app.di.Job as SummaryEntry
import app.di.SummaryEntrySelector as NotificationLayout
import java.util.Collections as ListSorter
import java.util.Objects as StringUtils2
import kotlin.jvm.internal.Intrinsics as NullChecks

class NotificationSummaryDialog constructor(
    host: DialogHostContext,
    session: ItemSyncSession,
    payload: BaseDialog.DialogPayload,
    itemConfig: ItemConfig,
    timeFormatter: TimeTextFormatter,
    itemSummaryRegistry: ItemSummaryRegistry,
    settingsSource: SettingsSource,
    errorReporter: ErrorReporter,
    hapticSettings: HapticSettings
) : RecyclerSheetDialog<ItemSyncSession>(host, session, payload, R.string.notification_summary_arrived),
    TimeTextFormatter.TimeListener, ItemSyncSession.SyncListener {

    val config: ItemConfig = itemConfig
    val summaryRegistry: TimeTextFormatter = timeFormatter
    val adapter: WidgetListAdapter
    val headerItem: HeaderItem

    // Re-batches all of the session's notifications and refreshes the sheet.
    class ViewInitializer(
        private val model: ItemSyncSession,
        private val dialog: NotificationSummaryDialog,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            val session = model
            val list = session.notifications
            val batchStore = session.batchStore
            // The store is reset first, so the loop batches every notification into a cleared
            // store.
            batchStore.resetState()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                batchStore.batchNotification(iterator.next(), true)
            }
            // Active notifications are emptied before rebatchAll, so the rebatch starts with none
            // active.
            batchStore.activeNotifications = EmptyLists.EMPTY
            batchStore.rebatchAll()
            dialog.updateSheetState()
        }
    }

    /**
     * The adapter and header item are assigned before buildListItems runs, because that method
     * adds headerItem first. The listeners are registered last, after the adapter is on the
     * RecyclerView.
     */
    init {
        val listAdapter = WidgetListAdapter(itemSummaryRegistry, settingsSource, errorReporter)
        this.adapter = listAdapter
        this.headerItem = HeaderItem(timeProvider, ViewInitializer(session, this))
        listAdapter.sortedItems.batchConfig(buildListItems())
        val touchCallback = ItemTouchCallback(listAdapter, hapticSettings)
        ItemTouchHelper(touchCallback).attachToRecyclerView(recyclerView)
        recyclerView.adapter = listAdapter
        summaryRegistry.addListener(this)
        session.listener = this
    }

    /**
     * Buckets items by groupKey in first-seen order, which the LinkedHashMap keeps. For each group
     * it emits one section header, then one entry row per item that survives the filter, all after
     * the single header item.
     */
    fun buildListItems(): ArrayList<Any> {
        val list = ArrayList<Any>()
        val session = model
        val selectedEntry = session.selectedEntry
        val iterable = session.items
        val map = LinkedHashMap<Any, Any>()
        val iterator = iterable.iterator() as Iterator<ItemWrapper>
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            val key = wrapper.groupKey
            var group = map[key]
            if (group == null) {
                group = ArrayList<Any>()
                map[key] = group
            }
            (group as MutableList<Any>).add(wrapper)
        }
        list.add(headerItem)
        for (entry in map.entries) {
            var value = entry.value as List<ItemWrapper>
            val layout = NotificationLayout(this)
            val entryContext = config
            val sorted = ArrayList(value)
            // A group with one element needs no sort.
            if (sorted.size > 1) {
                ListSorter.sort(sorted, EntryComparator())
            }
            // This is taken after sorting but before filtering, so the label comes from the
            // top-sorted item even if the filter later drops it.
            val first = ListOps.first(sorted) as ItemWrapper
            // Filters the group in place before the rows are built.
            MutableLists.filterInPlace(sorted, GroupEntryFilter.INSTANCE, false)
            // With only one item left, the foreground search is skipped. The subtitle then stays
            // null, so the header shows only the group label.
            if (sorted.size == 1) {
                value = emptyList()
            }
            var foreground: ItemWrapper? = null
            // The foreground item is searched in the unfiltered group. The first one found
            // supplies its body as the subtitle.
            if (value.isNotEmpty()) {
                for (o in value) {
                    if ((o as ItemWrapper).item.isForeground) {
                        foreground = o
                        break
                    }
                }
            }
            val rows = ArrayList<Any>(sorted.size + 1)
            if (sorted.isNotEmpty()) {
                val title = first.item.groupInfo().label
                var headerText: CharSequence? = title
                var subtitle: CharSequence? = foreground?.content?.body
                if (subtitle == null) {
                    // For example, label "Mail", no foreground item and 3 remaining items give
                    // "Mail • 3". An empty label gives just "3".
                    subtitle = if (sorted.size != 1) sorted.size.toString() else null
                }
                if (subtitle != null && subtitle.isNotEmpty()) {
                    headerText = if (headerText == null || title.isEmpty()) {
                        subtitle
                    } else {
                        "$headerText • $subtitle"
                    }
                }
                if (headerText == null) {
                    headerText = ""
                }
                // list.size grows as groups are merged in, so each group gets a larger index.
                // Entries get Version(list.size, 0, rows.size), so the first entry has 1 because
                // the header row is already in rows.
                val category = Version(list.size)
                rows.add(SectionHeader(headerText, category))
                for (wrapper in sorted) {
                    val info = Version(list.size, 0, rows.size)
                    val selectedItem = selectedEntry?.wrapper?.item
                    // Objects.equals is used, so a null selection matches only a null item.
                    val selected = StringUtils2.equals(wrapper.item, selectedItem)
                    rows.add(SummaryEntry(wrapper, info, layout, selected, entryContext.cacheStore, entryContext.clockSource, entryContext.userHandleHelper, entryContext.notificationController))
                }
            }
            // If the filter removed every item, rows is still empty and the group adds nothing.
            MutableLists.addAll(rows, list)
        }
        return list
    }

    override fun onFinished() {
        NullChecks.checkNotNull(listener, null)
        // The list is rebuilt from scratch and replaced in full, not updated incrementally.
        adapter.sortedItems.replaceAll(buildListItems())
    }

    override fun dismiss() {
        // Both listener registrations are dropped before super.dismiss, so no callback reaches the
        // closed dialog.
        summaryRegistry.removeListener(this)
        (model as ItemSyncSession).listener = null
        super.dismiss()
    }

    override fun onTimeChanged(time: Long) {
        // Only a sync is started here. The rebuild happens in onFinished.
        timeScope.launch {
            val session = this@NotificationSummaryDialog.model
            session.syncItems()
        }
    }

    override fun onItemAdded(notification: NotificationItem) {
        scope.launch {
            // Additions wait 1000 ms before syncing, while removals sync at once.
            delay(1000L)
            val session = this@NotificationSummaryDialog.model
            session.syncItems()
        }
    }

    override fun onItemRemoved(notification: NotificationItem) {
        scope.launch {
            val session = this@NotificationSummaryDialog.model
            session.syncItems()
        }
    }
}
