package app.di;

import android.view.View;

/**
 * The long-click listener WidgetListAdapter binds to each holder's root, beside WidgetClickListener:
 * the row the holder shows handles the long press itself (ListItem.expandInto; a notification row
 * opens its notification settings). This list opens no pop-ups (WidgetListAdapter.dismissPopups has
 * none to close), so a row that would open its item's pop-up (an icon row) leaves the long press
 * unconsumed.
 */
public final class WidgetLongClickListener implements View.OnLongClickListener {

    public final WidgetListAdapter adapter;
    public final ItemViewHolder holder;

    public WidgetLongClickListener(WidgetListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A holder no longer bound to a row (-1, or past the list's end) ignores the long press.
        ListItem item = adapter.getItem(holder);
        // The pop-up's list is its rows' long-press host (ItemPopupAdapter): there an icon row opens its
        // item's options (ListItem.expandInto) and a widget stack the options of its widget.
        ItemLauncher launcher = adapter instanceof ItemLauncher ? (ItemLauncher) adapter : null;
        if (item == null || (item instanceof IconItem && launcher == null)) {
            return false;
        }
        return item.expandInto(launcher, holder, view);
    }
}
