/*
 * Records that an item was opened. Analytics events are logged right away on the calling thread,
 * at most once per throttle window for each item. An activity row is then built and inserted on
 * the default dispatcher inside the given scope, so the caller never waits for the database. The
 * row's flag word packs the page type, the event kind and the caller's own bits.
 */
package app.di

import kotlinx.coroutines.Dispatchers

import android.database.SQLException
import app.HomePresenter
import app.ItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemEventHandler(private val context: AnalyticsTracker2,
                       private val scope: CoroutineScope,
                       private val sequence: TimeTextFormatter,
                       private val writer: EntryWriter) : DialogController {

    override fun handleEvent(itemsView: HomePresenter,
                             appItem: ItemInfo,
                             event: DisplayItem?,
                             extraFlags: Int) {
        // One timestamp serves both the throttle check and the stored row.
        val currentTimeMillis = System.currentTimeMillis()
        val pageType = itemsView.getItemsData()
        val isLayoutItem = event is LayoutItem2
        val isItemEvent = event is ItemEvent
        // Event kind is reduced to booleans before launching, so the coroutine never reads the
        // event itself.
        val isErrorCode13 = event is ErrorCodeEvent && event.errorCode == 13

        // Opening is tracked at most once every 30 minutes per item
        val flag = currentTimeMillis >= appItem.lastUpdated
        // Example: opening at time t logs and sets lastUpdated to t+1800000, so an open at
        // t+600000 skips logging.
        if (flag) appItem.lastUpdated = currentTimeMillis + 1800000

        if (flag) {
            if (isLayoutItem) context.logEvent("open_action_item")
            context.logEvent("open_item")
        }

        scope.launch {
            withContext(Dispatchers.Default) {
                // Page type becomes one bit in the low nibble
                val loadType = when (pageType.ordinal) {
                    // Ordinals 1, 2 and 4 map to themselves; any other ordinal, such as 0 or 3,
                    // becomes 8.
                    1 -> 1
                    2 -> 2
                    4 -> 4
                    else -> 8
                }
                // Example: a LayoutItem2 on ordinal 1 gives 1 or 16 = 17, and extraFlags is then
                // ORed in unchanged.
                val flags = (if (isLayoutItem) 16 else 0) or
                        (if (isItemEvent) 32 else 0) or
                        (if (isErrorCode13) 64 else 0)

                val key = appItem.key
                val nextSequence = sequence.zoneOffset
                val activityRecord = ActivityRecord(
                    currentTimeMillis, nextSequence, 0, key,
                    loadType or flags or extraFlags)

                // An SQLException is logged and dropped, so a failed insert never reaches the
                // caller.
                try {
                    writer.insert(activityRecord)
                } catch (e: SQLException) {
                    DatabaseLog.logError(e)
                }
            }
        }
    }
}

/** The row's kind as the list builds it (ErrorCodeEvent's mode: 13 is a most-used suggestion row). */
private val ErrorCodeEvent.errorCode: Int
    get() = mode
