/*
 * List item that binds an app shortcut's title and a given drawable into an icon header view
 * holder.
 */
package app.di;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;
import app.ItemInfo;

public final class DrawableItemBinder extends ListItem {
    public final Drawable drawable;
    public final ItemInfo item;

    public DrawableItemBinder(AppShortcutItem appShortcutItem, Drawable drawable) {
        super(0);
        this.item = appShortcutItem;
        this.drawable = drawable;
    }

    @Override
    public final void onBind(ItemViewHolder viewHolder) {
        // Binding to any other holder type throws IllegalArgumentException, so this item must only
        // be paired with icon header holders.
        if (!(viewHolder instanceof IconHeaderViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        IconHeaderViewHolder holder = (IconHeaderViewHolder) viewHolder;
        // When bit 2 of flags is set, the header text is set to an empty string instead of the
        // item's title.
        CharSequence title = (this.flags & 2) == 2 ? "" : this.item.title;
        TextView view = holder.getHeaderTextView();
        view.setText(title);

        ImageView image = holder.getIconImageView();
        image.setImageDrawable(this.drawable);
    }
}
