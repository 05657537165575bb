/*
 * The home list's row long-click listener (ItemListAdapter binds it to each holder's root, beside
 * HomeItemClickListener): the adapter opens the row's popup (ItemListAdapter.addListener); a row other
 * than an icon row handles the long press itself (ListItem.expandInto: the clock header opens the
 * at-a-glance sheet), as WidgetLongClickListener hands it on; the widget stack (a TileDropTarget) hands its
 * shown widget to HomeWidgetOptionsHost.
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
        ListItem item = adapter.getItem(holder);
        // The widget stack hands its shown widget to the home's long-press host, which opens its options
        if (item instanceof TileDropTarget) {
            return ((TileDropTarget) item).onDrop(new HomeWidgetOptionsHost(adapter), holder, v);
        }
        if (item != null && !(item instanceof IconItem)) {
            return item.expandInto(null, holder, v);
        }
        adapter.addListener(holder);
        return true;
    }
}
