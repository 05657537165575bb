package app.di;

import android.view.View;

/**
 * The click listener WidgetListAdapter binds to each holder's root: the row the holder shows
 * handles the click, with the adapter's action callback (as HomeItemClickListener does for the home list).
 */
public final class WidgetClickListener implements View.OnClickListener {

    public final WidgetListAdapter adapter;
    public final ItemViewHolder holder;

    public WidgetClickListener(WidgetListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A holder no longer bound to a row (-1, or past the list's end) ignores the click.
        ListItem item = adapter.getItem(holder);
        if (item != null) {
            item.onClick(adapter.itemFactory, holder, view);
        }
    }
}
