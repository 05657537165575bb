/*
 * Keeps a snapshot of the batcher's active notifications and relays batch events to one
 * SyncListener. The session registers itself as the batcher's listener at construction and
 * detaches in onFinished, which also runs continuation. collect builds the summary dialog from
 * flowFactory's parts.
 */
package app.di

import dralalio.launcher.dialog.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ItemSyncSession(
    val owner: NotificationBatcher,
    val continuation: (() -> Unit)?,
    val flowFactory: CollectorConfig
) :
    AbstractCollector(), NotificationBatcher.BatchListener {
    var job: Job? = null
    override fun onBatched(item: NotificationItem) {
        listener?.onItemAdded(item)
    }

    override suspend fun collect(context: DialogHostContext): BaseDialog<out AbstractCollector> {
        return NotificationSummaryDialog(
            context,
            this, flowFactory.resources, flowFactory.clock,
            flowFactory.onSelected, flowFactory.iconLoader, flowFactory.scope,
            flowFactory.dispatcher, flowFactory.viewBinder
        )
    }

    var listener: SyncListener? = null
    override fun onFinished() {
        continuation?.invoke()
        owner.listener = null
    }

    var oldItems: List<NotificationItem> = emptyList()
    var newItems: List<ItemWrapper> = emptyList()

    /** The held notifications as last synced, and their rows; the batcher that holds them. */
    val notifications: List<NotificationItem>
        get() = oldItems
    val items: List<ItemWrapper>
        get() = newItems
    val batchStore: NotificationBatcher
        get() = owner

    /** The summary row the user tapped last (it shows in full; a second tap opens it). */
    var selectedEntry: app.di.Job? = null

    suspend fun syncItems(
    ) {
        val previousItems = oldItems
        val newItems = withContext(Dispatchers.Default) {
            var items = owner.partitionActiveNotifications().first
            // Nothing changed since the last sync: skip the update
            if (items.size == previousItems.size && items.indices.all { items[it].isSameNotification(previousItems[it]) }) {
                return@withContext null
            }
            items to items.map { ItemWrapper(it) }
        } ?: return
        this.oldItems = newItems.first
        this.newItems = newItems.second
        listener?.onFinished()
    }

    override fun onUnbatched(item: NotificationItem) {
        listener?.onItemRemoved(item)
    }

    interface SyncListener {
        fun onItemAdded(item: NotificationItem)
        fun onFinished()
        fun onItemRemoved(item: NotificationItem)
    }

    /**
     * This block comes after every property, so each one is set before the batcher can call back
     * into this object.
     */
    init {
        owner.listener = this
    }

}
