package app.di;

import android.view.View;

/**
 * The home list's row click listener (ItemListAdapter binds it to each holder's root): the row the
 * holder shows handles the click. (The first commit's piece ItemClickListener.2.java, renamed.)
 * @noinspection All
 */
@SuppressWarnings("ALL")
public final class HomeItemClickListener implements View.OnClickListener {

    public final ItemViewHolder host;
    public final ItemListAdapter holder;

    public HomeItemClickListener(ItemListAdapter holder, ItemViewHolder host) {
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
            source.items.get(host_index).onClick(source.getIconCache(), invoker, v);
        }
    }
}
