/*
 * The home list's row long-click listener (ItemListAdapter binds it to each holder's root, beside
 * HomeItemClickListener): the adapter opens the row's popup (ItemListAdapter.addListener).
 */
package app.di;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ItemListAdapter adapter;
    public final ItemViewHolder holder;

    public ItemLongClickListener(ItemListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /** Consumed only while the holder still shows a row, so no click follows the long press. */
    @Override
    public final boolean onLongClick(View v) {
        if (holder.getItemPosition() == -1) {
            return false;
        }
        adapter.addListener(holder);
        return true;
    }
}
