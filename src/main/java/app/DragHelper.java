/*
 * The home list's touch-helper callback (HomePresenter.dragHelper, attached by HomeLayoutController's
 * ItemTouchHelper): rows the adapter lets move are dragged up and down, dismissible notification rows
 * are swiped away, and a drag closes the pop-up its long press opened.
 */
package app;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.di.HapticSettings;
import app.di.ItemListAdapter;
import app.di.ItemViewHolder;
import app.di.ListItem;
import app.di.SelectionItem2;

public final class DragHelper extends ItemTouchHelper.Callback {
    public final ItemListAdapter adapter;
    public final HapticSettings haptics;
    // A row is being dragged (from the drag's start until the row is let go): the pop-up of the long
    // press that started it stays closed (PopupWidgetController, through HomeActivity.dragController).
    public boolean isActive;

    public DragHelper(ItemListAdapter adapter, HapticSettings haptics) {
        this.adapter = adapter;
        this.haptics = haptics;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        ListItem item = adapter.getItem(holder);
        if (item == null) {
            return 0;
        }
        int dragFlags = adapter.canExpand(item) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = item instanceof SelectionItem2 && ((SelectionItem2) item).dismissible
                ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        boolean moved = adapter.onItemMove(holder.getAdapterPosition(), target.getAdapterPosition());
        if (moved) {
            haptics.performHaptic(target.itemView);
        }
        return moved;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        adapter.removeItem((ItemViewHolder) holder, direction);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        super.onSelectedChanged(holder, actionState);
        // A drag starts from a long press, which has opened the row's pop-up.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            isActive = true;
            adapter.dismissPopups();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        isActive = false;
        adapter.onItemsChanged();
    }
}
