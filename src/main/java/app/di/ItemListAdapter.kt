package app.di

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XXfWy9VraZ4Imqin
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * RecyclerView adapter with diff-based updates, item reordering, and dismissal.
 *
 * Uses [ItemDiffCallback] via [submitList] to compute list updates and [applyDiffResult]
 * to dispatch them to this adapter.
 */
 class ItemListAdapter(val clickListener: HapticSettings,
 val presenter: ItemsPresenter,
 val itemHelper: PopupWidgetController,
 val actionHandler: ItemActionHandler,
 val iconCache: ActionCallback,
 val imageLoader: ItemServices) : RecyclerView.HhpCz92MaOFrPorZCV3<ItemHolder>(), ListenerRegistry,
    ItemMoveCallbacks {

    /** Diff callback for RecyclerView list updates. */
     class ItemDiffCallback(
         val oldItems: List<ListItem>,
         val newItems: List<ListItem>
    ) : XXfWy9VraZ4Imqin.qSmlSEUs8TD3fN4ugtVLcvwgIb() {

         fun getOldListSize(): Int = oldItems.size

         fun getNewListSize(): Int = newItems.size

         override fun UHR4ukliiVgwo99Zfp(oldPosition: Int, newPosition: Int): Boolean {
            val oldItem = oldItems[oldPosition]
            val newItem = newItems[newPosition]
            return oldItem.key == newItem.key
        }

         override fun gUNO9DS7SDgtntNwpt47uaEK(oldPosition: Int, newPosition: Int): Boolean {
            return oldItems[oldPosition].sameContentAs(newItems[newPosition])
        }
    }

     suspend fun submitList(newList: List<ListItem>): XXfWy9VraZ4Imqin.ED8KpkTSVd {
        val oldItems = ArrayList(items)
        val diffCallback = ItemDiffCallback(oldItems, newList)
        return withContext(Dispatchers.IO, ActionSuspendLambda(diffCallback))
    }

     var items: List<ListItem> = listOf()

    init {
        XpqHe5Us2JXcO2b9bOxU6QzqAC()
    }

     fun applyDiffResult(newList: List<ListItem>, diffResult: XXfWy9VraZ4Imqin.ED8KpkTSVd) {
        this.items = newList
        // Dispatches the diff result to this adapter through a batching callback
        val adapterCallback = androidx.recyclerview.widget.qSmlSEUs8TD3fN4ugtVLcvwgIb(this)
        val batchingCallback = (adapterCallback as Any) as? BatchingListUpdateCallback
            ?: BatchingListUpdateCallback(adapterCallback)
        val postponedUpdates = ArrayDeque<XXfWy9VraZ4Imqin.HhpCz92MaOFrPorZCV3>()
        val diagonals = diffResult.gUNO9DS7SDgtntNwpt47uaEK
        val oldItemStatuses = diffResult.UHR4ukliiVgwo99Zfp
        val newItemStatuses = diffResult.Ic9SKftOEYf0WTmJSNbv
        var diagonalIndex = diagonals.size - 1
        var currentListSize = diffResult.deUn9YlPZH
        var posY = diffResult.WBPr5rbSIsxUwazOOq
        var posX = currentListSize
        while (diagonalIndex >= 0) {
            val diagonal = diagonals[diagonalIndex]
            val diagonalSize = diagonal.Ic9SKftOEYf0WTmJSNbv
            val endX = diagonal.gUNO9DS7SDgtntNwpt47uaEK + diagonalSize
            val startY = diagonal.UHR4ukliiVgwo99Zfp
            val endY = diagonalSize + startY
            // Removals and moves of old items behind this diagonal
            while (posX > endX) {
                posX--
                val status = oldItemStatuses[posX]
                if ((status and 0xc) != 0) {
                    val postponed = XXfWy9VraZ4Imqin.ED8KpkTSVd.gUNO9DS7SDgtntNwpt47uaEK(
                        postponedUpdates, status shr 4, false)
                    if (postponed != null) {
                        val updatedNewPos = currentListSize - postponed.UHR4ukliiVgwo99Zfp - 1
                        batchingCallback.onMoved(posX, updatedNewPos)
                        if ((status and 4) != 0) {
                            batchingCallback.onChanged(updatedNewPos, 1, null)
                        }
                    } else {
                        postponedUpdates.add(XXfWy9VraZ4Imqin.HhpCz92MaOFrPorZCV3(posX,
                            currentListSize - posX - 1, true))
                    }
                } else {
                    batchingCallback.onRemoved(posX, 1)
                    currentListSize--
                }
            }
            // Insertions and moves of new items behind this diagonal
            while (posY > endY) {
                posY--
                val status = newItemStatuses[posY]
                if ((status and 0xc) != 0) {
                    val postponed = XXfWy9VraZ4Imqin.ED8KpkTSVd.gUNO9DS7SDgtntNwpt47uaEK(
                        postponedUpdates, status shr 4, true)
                    if (postponed == null) {
                        postponedUpdates.add(XXfWy9VraZ4Imqin.HhpCz92MaOFrPorZCV3(posY,
                            currentListSize - posX, false))
                        continue
                    }
                    batchingCallback.onMoved(currentListSize - postponed.UHR4ukliiVgwo99Zfp - 1, posX)
                    if ((status and 4) != 0) {
                        batchingCallback.onChanged(posX, 1, null)
                    }
                    continue
                }
                batchingCallback.onInserted(posX, 1)
                currentListSize++
            }
            posX = diagonal.gUNO9DS7SDgtntNwpt47uaEK
            var position = posX
            for (offset in 0 until diagonalSize) {
                if ((oldItemStatuses[position] and 0xf) == 2) {
                    batchingCallback.onChanged(position, 1, null)
                }
                position++
            }
            diagonalIndex--
            posY = startY
        }
        batchingCallback.dispatchLastEvent()
    }

     override fun hnDDqt78NCYnz7qiYd(): Int {
        return items.size
    }

     override fun ktDiOcu3wDO4(position: Int): Long = items[position].key

     override fun RQQ4nKpaLx(position: Int): Int = items[position].itemType

     override fun canExpand(item: ListItem): Boolean = (item is ToggleTutorialItem) && item.checkboxVisible

     override fun HWYTKGeaJZxeUfJORCtnSMmu(holder: ItemHolder) {
        holder.view.clearAnimation()
    }

     override fun UvqzBhLpYfJ(parent: RecyclerView, viewType: Int): ItemHolder
            = ItemHolder.create(this, parent, viewType, imageLoader)

    override fun getItem(holder: RecyclerView.d1YtkzdyyNKnVfP): ListItem? {
        val position = holder.WD1tTu0ac1x51p1sqge()
        return if (position != -1 && position < items.size) items[position] else null
    }

    override fun addListener(holder: ItemHolder) {
        val listItem = getItem(holder)
        if (holder is IconHeaderViewHolder) {
            if (listItem != null && (listItem.getFlags() and 4) == 4
                && listItem is IconItem) {
                val appItem = listItem.getAppItem()
                if (itemHelper.showPopupAt(appItem, iconCache, listItem, holder.iconImageView)) {
                    clickListener.notifyChanged()
                }
            } else if (listItem == null) {
                logException(RuntimeException("hsi == null || viewHolder.iconImageView == null"))
            }
        }
    }

    override fun dismissPopups() {
        itemHelper.dismissPopups()
    }

     override fun onItemMove(fromPos: Int, toPos: Int): Boolean {
        if (fromPos == toPos) {
            return false
        }
        return presenter.adapter.items[toPos].let {
            if (it is ToggleTutorialItem && it.checkboxVisible)
                presenter.state.moveItem(fromPos, toPos)
            else
                false
        }
    }

     override fun onItemsChanged() {
    }

     override fun opyDPMPkqU25uzvXOZ975xMF0(holder: ItemHolder, position: Int) {
        items[position].bind(holder)
    }

     override fun fwSKUNM6aySwXJdB(holder: ItemHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            items[position].bind(holder)
        } else {
            val item = items[position]
            for (payload in payloads) {
                if (payload != null) {
                    if (payload == 1) {
                        val payloadOneItem = item as? PayloadOneItem
                        if (payloadOneItem != null) {
                            payloadOneItem.bindPayload(holder as PayloadOneHolder)
                        }
                        continue
                    }
                    if (payload == 3) {
                        val payloadThreeItem = item as? PayloadThreeItem
                        if (payloadThreeItem != null) {
                            val eventListener = holder as EventListener
                            payloadThreeItem.listeners.removeListener(eventListener)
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

    override fun removeListener(holder: ItemHolder) {
        val position = holder.WD1tTu0ac1x51p1sqge()
        if (position != -1) {
            EzrBu5ry063UrLApFo(position)
        }
    }

    public override fun removeItem(holder: ItemHolder, direction: Int): Boolean {
        val position = holder.WD1tTu0ac1x51p1sqge()
        if (position == -1) {
            return false
        }
        var item = items[position]
        var dismissed = item.dismiss(direction)
        if (!dismissed && holder.isRemovable) {
            val oldList = items

            val o = oldList[position]
            var firstOccurrence = true
            val filteredList = oldList.filter {
                var shouldKeep = true
                if (firstOccurrence && it == o) {
                    firstOccurrence = false
                    shouldKeep = false
                }
                shouldKeep
            }
             items = filteredList

            mjVigpvHYAOwNbUld.WBPr5rbSIsxUwazOOq(position, 1)
            Handler(Looper.getMainLooper()).post(ListSwapTask(this, filteredList, oldList, position))
        } else if (!dismissed) {
            EzrBu5ry063UrLApFo(position)
        }
        return dismissed
    }

     override fun bindClickListener(holder: ItemHolder, root: View) = root.setOnClickListener(ItemClickListener(this, holder))

     override fun bindLongClickListener(holder: ItemHolder, root: View) {
        root.setOnLongClickListener(ItemLongClickListener(this, holder))
    }

     companion object
}
