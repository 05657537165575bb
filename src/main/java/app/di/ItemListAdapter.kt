package app.di

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.HomePresenter
import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di.CheckableItem as PayloadOneItem
import app.di.ToggleViewHolder as PayloadOneHolder
import app.di.MediaControlViewHolder as PayloadTwoItem
import app.di.SelectionItem2 as PayloadThreeItem
import app.di.PopupBase as EventListener

/**
 * RecyclerView adapter with diff-based updates, item reordering, and dismissal.
 *
 * Uses [ItemDiffCallback] via [submitList] to compute list updates and [applyDiffResult]
 * to dispatch them to this adapter.
 */
class ItemListAdapter(val clickListener: HapticSettings,
 val presenter: HomePresenter,
 val itemHelper: PopupWidgetController,
 val actionHandler: AccountManager,
 val iconCache: ActionCallback,
 val imageLoader: IconLoader) : RecyclerView.Adapter<ItemHolder>(), ListenerRegistry<ItemHolder>,
    ItemMoveCallbacks {

    /** Diff callback for RecyclerView list updates. */
     class ItemDiffCallback(
         val oldItems: List<ListItem>,
         val newItems: List<ListItem>
    ) : DiffUtil.Callback() {

         override fun getOldListSize(): Int = oldItems.size

         override fun getNewListSize(): Int = newItems.size

         /**
          * Rows count as the same row when their itemId values match, so a row whose content
          * changed keeps its identity and is updated in place rather than removed and re-inserted.
          */
         override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldItem = oldItems[oldPosition]
            val newItem = newItems[newPosition]
            return oldItem.itemId == newItem.itemId
        }

         /**
          * DiffUtil calls this only for pairs that areItemsTheSame has already matched, so
          * hasSameContent decides between leaving a row alone and rebinding it.
          */
         override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldItems[oldPosition].hasSameContent(newItems[newPosition])
        }
    }

     /**
      * Runs the diff callback on Dispatchers.IO and returns the result without touching items, so
      * the caller must then pass the same newList and this result to applyDiffResult.
      */
     suspend fun submitList(newList: List<ListItem>): DiffUtil.DiffResult {
        // The diff reads a copy of the current rows, so a later reassignment of items cannot
        // change the old list that the diff is reading.
        val oldItems = ArrayList(items)
        val diffCallback = ItemDiffCallback(oldItems, newList)
        return withContext(Dispatchers.IO, ActionSuspendLambda(diffCallback))
    }

     /**
      * Adapter positions index straight into this list, and the list is always replaced as a
      * whole, by applyDiffResult or removeItem, never changed in place.
      */
     @JvmField var items: List<ListItem> = listOf()

    init {
        // Stable ids come from getItemId, which uses the same itemId the diff matches on, so each
        // row's itemId must be unique within the list.
        setHasStableIds(true)
    }

     /**
      * Items is set before the updates are dispatched, so any bind those updates trigger reads the
      * new rows; the result only fits if items was not replaced between submitList and this call.
      */
     fun applyDiffResult(newList: List<ListItem>, diffResult: DiffUtil.DiffResult) {
        this.items = newList
        // Dispatches the diff result to this adapter through a batching callback
        diffResult.dispatchUpdatesTo(this)
    }

     override fun getItemCount(): Int {
        return items.size
    }

     override fun getItemId(position: Int): Long = items[position].itemId

     override fun getItemViewType(position: Int): Int = items[position].viewType

     /**
      * Expansion uses the same test that onItemMove applies to the drop target: a
      * ToggleTutorialItem whose checkbox is visible.
      */
     override fun canExpand(item: ListItem): Boolean = (item is ToggleTutorialItem) && item.checkboxVisible

     override fun onViewDetachedFromWindow(holder: ItemHolder) {
        // Stops any running animation so it does not carry on once the view is reused for another
        // row.
        holder.view.clearAnimation()
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder
            = ItemViewHolder.Companion.create(this, parent as RecyclerView, viewType, imageLoader)

    /**
     * Returns null when the holder has no position (-1) or its position points past the end of the
     * current list.
     */
    override fun getItem(holder: RecyclerView.ViewHolder): ListItem? {
        val position = holder.adapterPosition
        return if (position != -1 && position < items.size) items[position] else null
    }

    /**
     * Only icon header rows react: the popup opens when the row is an IconItem whose flags include
     * bit value 4, and the device vibrates only if showPopupAt reports that it showed the popup; a
     * missing row is logged.
     */
    override fun addListener(holder: ItemHolder) {
        val listItem = getItem(holder)
        if (holder is IconHeaderViewHolder) {
            if (listItem != null && (listItem.getFlags() and 4) == 4
                && listItem is IconItem) {
                val appItem = listItem.item
                if (itemHelper.showPopupAt(appItem, iconCache, listItem, holder.iconImageView)) {
                    clickListener.vibrate()
                }
            } else if (listItem == null) {
                logError(RuntimeException("hsi == null || viewHolder.iconImageView == null"))
            }
        }
    }

    override fun dismissPopups() {
        itemHelper.dismissDialogIfActive()
    }

     /**
      * Returns false when the position has not changed; otherwise the move is allowed only onto an
      * expandable row, and presenter.state decides the result, so dragging from 2 to 5 onto any
      * other row type returns false.
      */
     override fun onItemMove(fromPos: Int, toPos: Int): Boolean {
        if (fromPos == toPos) {
            return false
        }
        return presenter.adapter.items[toPos].let {
            if (it is ToggleTutorialItem && it.checkboxVisible)
                presenter.state.onItemMoved(fromPos, toPos)
            else
                false
        }
    }

     override fun onItemsChanged() {
    }

     override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        items[position].onBind(holder)
    }

     /**
      * Each integer payload selects a partial update that runs only when the row has the matching
      * type; unknown payloads and mismatched types are skipped, and for payloads 1 and 3 the
      * holder is cast directly to the type that row needs.
      */
     override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            items[position].onBind(holder)
        } else {
            val item = items[position]
            for (payload in payloads) {
                if (payload != null) {
                    if (payload == 1) {
                        val payloadOneItem = item as? PayloadOneItem
                        if (payloadOneItem != null) {
                            payloadOneItem.updateChecked(holder as PayloadOneHolder)
                        }
                        continue
                    }
                    if (payload == 3) {
                        val payloadThreeItem = item as? PayloadThreeItem
                        if (payloadThreeItem != null) {
                            val eventListener = holder as EventListener
                            payloadThreeItem.presenter.bindSummary(eventListener)
                        }
                        continue
                    }
                    if (payload == 2) {
                        val payloadTwoItem = item as? PayloadTwoItem
                        if (payloadTwoItem != null) {
                            payloadTwoItem.bind(holder)
                        }
                    }
                }
            }
        }
    }

    /** The rows' holders are the registry's observers: all of them are bound again. */
    override fun notifyChanged() {
        notifyDataSetChanged()
    }

    /**
     * Rebinds the row if it is still in the adapter, which puts back its normal look.
     */
    override fun removeListener(holder: ItemHolder) {
        val position = holder.adapterPosition
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * If the row handles the swipe itself, it stays and true is returned; a removable row is
     * dropped from the list, and any other row is rebound so its swiped view snaps back.
     */
    public override fun removeItem(holder: ItemHolder, direction: Int): Boolean {
        val position = holder.adapterPosition
        if (position == -1) {
            return false
        }
        var item = items[position]
        var dismissed = item.canHandleType(direction)
        if (!dismissed && holder.isRemovable) {
            val oldList = items

            val o = oldList[position]
            var firstOccurrence = true
            // Only the first element equal to the swiped row is dropped, so from [A, B, A],
            // swiping position 0 leaves [B, A].
            val filteredList = oldList.filter {
                var shouldKeep = true
                if (firstOccurrence && it == o) {
                    firstOccurrence = false
                    shouldKeep = false
                }
                shouldKeep
            }
             items = filteredList

            // Signals the removal right away so the row animates out, and the posted ListSwapTask,
            // given both lists and the position, runs on a later pass of the main looper.
            notifyItemRangeRemoved(position, 1)
            Handler(Looper.getMainLooper()).post(ListSwapTask(this, filteredList, oldList, position))
        } else if (!dismissed) {
            notifyItemChanged(position)
        }
        return dismissed
    }

     /**
      * The listener keeps the holder rather than a position, so the row is looked up when the
      * click happens.
      */
     override fun bindClickListener(holder: ItemHolder, root: View) = root.setOnClickListener(HomeItemClickListener(this, holder))

     override fun bindLongClickListener(holder: ItemHolder, root: View) {
        root.setOnLongClickListener(ItemLongClickListener(this, holder))
    }

     companion object
}

// A swiped row that did not take the swipe itself leaves the list when it is a dismissible
// notification row (the only rows DragHelper lets be swiped: SelectionItem2.dismissible)
private val ItemHolder.isRemovable: Boolean
    get() {
        // Returns false when the holder is not bound to this adapter; getOrNull also covers
        // position -1 and stale positions.
        val adapter = bindingAdapter as? ItemListAdapter ?: return false
        val row = adapter.items.getOrNull(adapterPosition)
        return row is PayloadThreeItem && row.dismissible
    }
