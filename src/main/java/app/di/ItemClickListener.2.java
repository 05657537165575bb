package app.di;

import android.view.View;

/**
 * @noinspection All
 */
@SuppressWarnings("ALL")
public final class ItemClickListener implements View.OnClickListener {

    public final ItemViewHolder host;
    public final ItemListAdapter holder;

    public ItemClickListener(ItemListAdapter holder, ItemViewHolder host) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ItemViewHolder invoker = host;
        int host_index = invoker.getItemPosition();
        // A position of -1 means the holder is no longer bound to an item, so the click is ignored
        // instead of indexing the list.
        if (host_index != -1) {
            ItemListAdapter source = holder;
            source.items.get(host_index).handleClick(source.iconCache, invoker, v);
        }
    }
}
