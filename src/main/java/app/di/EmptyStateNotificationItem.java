/*
 * List item shown when a pop-up has nothing else to list. It builds its message once in the
 * constructor: an optional notifications line, then either an edit hint with the edit phrase
 * styled by a span, or a non-editable notice. onBind only copies that prepared text into an
 * EmptyStateViewHolder. Ordering among items uses the fixed spec returned by rank, and expanding
 * adds an edit action only for enabled items.
 */
package app.di;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import app.ItemInfo;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationController;

public final class EmptyStateNotificationItem extends ListItem implements LayoutItem2 {
    public final Version spec;
    public final SpannableStringBuilder text;
    public final ItemInfo item;
    public final NotificationController notification;

    public EmptyStateNotificationItem(ItemInfo item, Context context, NotificationController notification) {
        super(13, 412316860418L);
        this.item = item;
        this.notification = notification;
        // Fixed rank returned by rank and used by compareTo through compareRank, so every instance
        // sorts to the same place.
        this.spec = new Version(4, 0, 6, 0);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        // The notifications line, followed by a newline, appears only for AppShortcutItem entries
        // whose notification has actions.
        if (item instanceof AppShortcutItem && notification.hasActions()) {
            textBuilder.append(context.getString(R.string.pop_up_empty_state_notifications));
            textBuilder.append('\n');
        }
        if (item.isEnabled()) {
            String editStr = context.getString(R.string.pop_up_edit, item.title);
            String emptyStateStr = context.getString(R.string.pop_up_empty_state, editStr);
            textBuilder.append(emptyStateStr);
            // The span is placed only if the edit phrase is found inside the formatted message;
            // start plus the phrase length marks its end.
            int start = ClassFilter2.indexOf(textBuilder, editStr, 0, false, 6);
            if (start != -1) {
                textBuilder.setSpan(new StyleSpan(2), start, editStr.length() + start, 17);
            }
        } else {
            textBuilder.append(context.getString(R.string.pop_up_empty_state_non_editable));
        }
        this.text = textBuilder;
    }

    @Override
    public final ItemSpec rank() {
        return this.spec;
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        // Any other holder type fails with IllegalArgumentException, because only
        // EmptyStateViewHolder exposes the textView set below.
        if (!(holder instanceof EmptyStateViewHolder)) {
            StringBuilder message = new StringBuilder();
            message.append("Failed requirement.".toString());
            throw new IllegalArgumentException(message.toString());
        } else {
            ((EmptyStateViewHolder) holder).textView.setText(this.text);
        }
    }

    @Override
    public final int compareTo(ListItem other) {
        return LayoutItem2.Comparators.compareRank(this, (ListItem) other);
    }

    @Override
    public final boolean expandInto(ItemLauncher expandCallback, ItemViewHolder holder, View anchor) {
        ItemInfo itemInfo = this.item;
        if (itemInfo.isEnabled()) {
            expandCallback.add(new ItemAction(itemInfo, itemInfo), true);
        }
        return true;
    }
}
