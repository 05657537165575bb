/*
 * Backs a RecyclerView with a SortedList of ListItem rows, and the SortedList callback turns each
 * insert, remove, change or move into the matching notify call. Rows are ordered by ListItem's own
 * compareTo, matched by itemId, and compared for content with hasSameContent. Each row's viewType
 * selects the holder built by ItemViewHolder.Companion.create, and binding is left to the item.
 * The expand, move, listener and popup hooks do nothing or return false.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

public class WidgetListAdapter extends RecyclerView.Adapter implements ListenerRegistry<ItemViewHolder>, ItemMoveCallbacks {
    public final Clock2 host;
    public final IconLoader dataSource;
    public final ActionCallback itemFactory;
    /**
     * getItemCount, getItemViewType, binding and lookups all read this list, so rows reach the
     * RecyclerView only by changing it.
     */
    public final SortedList<ListItem> sortedItems;

    public WidgetListAdapter(Clock2 host, IconLoader dataSource, ActionCallback itemFactory) {
        this.host = host;
        this.dataSource = dataSource;
        this.itemFactory = itemFactory;
        this.sortedItems = new SortedList<>(ListItem.class, new SortedList.Callback() {
            @Override
            public final void onInserted(int position, int count) {
                WidgetListAdapter.this.notifyItemRangeInserted(position, count);
            }

            @Override
            public final void onRemoved(int position, int count) {
                WidgetListAdapter.this.notifyItemRangeRemoved(position, count);
            }

            @Override
            public final boolean areItemsTheSame(Object item1, Object item2) {
                ListItem first = (ListItem) item1;
                ListItem second = (ListItem) item2;
                // Identity is itemId alone, so two items with equal ids count as the same row even
                // when their content differs.
                return first.itemId == second.itemId;
            }

            @Override
            public final int compare(Object o1, Object o2) {
                ListItem first = (ListItem) o1;
                ListItem second = (ListItem) o2;
                // The cast means every ListItem must implement Comparable, or sorting throws
                // ClassCastException.
                return ((Comparable) first).compareTo(second);
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                return ((ListItem) oldItem).hasSameContent((ListItem) newItem);
            }

            @Override
            public final void onChanged(int position, int count) {
                WidgetListAdapter.this.notifyItemRangeChanged(position, count);
            }

            @Override
            public final void onMoved(int fromPosition, int toPosition) {
                WidgetListAdapter.this.notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public final boolean canExpand(ListItem item) {
        // No row in this list can ever expand.
        return false;
    }

    @Override
    public final void bindClickListener(ItemViewHolder holder, View view) {
        // A new listener wrapping this adapter and the holder is created on each call.
        view.setOnClickListener(new WidgetClickListener(this, holder));
    }

    @Override
    public final int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder later receives.
        return this.sortedItems.get(position).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so the adapter has to be attached to one.
        return ItemViewHolder.Companion.create(this, (RecyclerView) parent, viewType, this.dataSource);
    }

    @Override
    public final ListItem getItem(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, meaning the holder has no current row. That case and an
        // index past the end both give null instead of an exception.
        if (position != -1) {
            SortedList<ListItem> sortedItems = this.sortedItems;
            if (position < sortedItems.size()) {
                return sortedItems.get(position);
            }
        }
        return null;
    }

    @Override
    public final void onItemsChanged() {
    }

    /**
     * Listener registration keeps no state; addListener and removeListener both ignore their
     * argument.
     */
    @Override
    public final void addListener(ItemViewHolder listener) {
    }

    @Override
    public final boolean removeItem(ItemViewHolder viewHolder, int toPosition) {
        int position = viewHolder.getAdapterPosition();
        // A holder without an adapter position is refused at once.
        if (position == -1) {
            return false;
        }
        ListItem item = this.sortedItems.get(position);
        if (item != null) {
            boolean handled = item.canHandleType(toPosition);
            // When the item declines, the row at that position is rebound so its view is redrawn
            // from the item.
            if (!handled) {
                notifyItemChanged(position);
            }
            return handled;
        }
        return false;
    }

    @Override
    public final void notifyChanged() {
    }

    /** This list's rows open no pop-ups: nothing to close. */
    @Override
    public final void dismissPopups() {
    }

    @Override
    public final int getItemCount() {
        return this.sortedItems.size();
    }

    @Override
    public final void bindLongClickListener(ItemViewHolder holder, View view) {
        view.setOnLongClickListener(new WidgetLongClickListener(this, holder));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Binding is handed to the row's item, which fills the holder.
        this.sortedItems.get(position).onBind(holder);
    }

    @Override
    public final void removeListener(ItemViewHolder listener) {
    }

    /**
     * Drag moves are always refused.
     */
    @Override
    public final boolean onItemMove(int firstPosition, int secondPosition) {
        return false;
    }
}
