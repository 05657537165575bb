package app.di

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes a notification row of a list (the item pop-up's QuickReplyDialog, the notification summary) away to either
 * side: the adapter hands the swipe to the row ([WidgetListAdapter.removeItem]), which dismisses its notification
 * or, when it refuses, is drawn back in place. Only a dismissible notification row ([SelectionItem2.dismissible])
 * can be swiped, as on the home list (DragHelper); a dismissal is felt as a short vibration when the user allows haptics.
 */
class ItemTouchCallback(
    private val adapter: WidgetListAdapter,
    private val hapticSettings: HapticSettings,
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = adapter.getItem(viewHolder)
        if (item !is SelectionItem2 || !item.dismissible) return 0
        return makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (adapter.removeItem(viewHolder as ItemViewHolder, direction)) {
            hapticSettings.performHaptic(viewHolder.itemView)
        }
    }
}
