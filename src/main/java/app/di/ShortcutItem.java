package app.di;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The search row of a shortcut result (a quick-search result of SearchResultsCollector): the
 * search's icon row with a second line (view type 22, as SearchHintItem), showing the shortcut's
 * icon, title and subtitle as the search display settings say. Its click launches the shortcut
 * (TextItem2's bindView: the item's relayLog, CachedShortcut's launchShortcut).
 */
public final class ShortcutItem extends TextItem2 {
    public final SearchSuggestionsProvider provider;
    public final CachedShortcut shortcut;
    public final int position;
    public final boolean showIcon;
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final CharSequence description;

    // position: 2 for the first row of the list (which enter opens), 1 for every later one
    public ShortcutItem(SearchSuggestionsProvider provider, CachedShortcut shortcut, int position,
            boolean showIcon, boolean showTitle, boolean showSubtitle) {
        super(22, shortcut, IdGenerator.composeId(shortcut, 3), null, 8);
        this.provider = provider;
        this.shortcut = shortcut;
        this.position = position;
        this.showIcon = showIcon;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        Context context = provider.context;
        // The subtitle is the shortcut's app name; the first row adds the enter hint after it
        String subtitle = showSubtitle ? shortcut.subtitle2 : null;
        CharSequence hint = position == 2 ? context.getText(R.string.search_open_hotkey) : null;
        if (subtitle == null || subtitle.length() == 0) {
            description = hint;
        } else if (hint == null) {
            description = subtitle;
        } else {
            description = context.getString(R.string.concatenation_dot, subtitle, hint);
        }
    }

    @Override
    public boolean hasSameContent(ListItem other) {
        if (!super.hasSameContent(other) || !(other instanceof ShortcutItem)) {
            return false;
        }
        ShortcutItem that = (ShortcutItem) other;
        return showIcon == that.showIcon && showTitle == that.showTitle
                && Intrinsics.areEqual(description, that.description);
    }

    @Override
    public void bindContent(ItemViewHolder holder) {
        if (!(holder instanceof SecondaryTextTileHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        super.bindContent(holder);
        SecondaryTextTileHolder rowHolder = (SecondaryTextTileHolder) holder;
        rowHolder.getIconImageView().setVisibility(showIcon ? View.VISIBLE : View.GONE);
        TextView titleView = rowHolder.titleView;
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        TextView textView = rowHolder.textView;
        CharSequence text = description;
        boolean present = text != null && text.length() != 0;
        textView.setVisibility(present ? View.VISIBLE : View.GONE);
        if (present) {
            textView.setText(text);
        }
    }

    @Override
    public String toString() {
        return "ShortcutItem(shortcut=" + shortcut + ", position=" + position + ")";
    }
}
