/*
 * List entry that offers to search the app store for the current query. Its label and icon are
 * resolved once when it is constructed. onBind draws them into a SecondaryTextTileHolder, and
 * onClick opens a store search with the query.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class SearchMoreAppsItem extends ListItem {
    public final SearchSuggestionsProvider app;
    public final Context context;
    public final boolean enabled;
    public final AppIconDrawable icon;
    public final String label;

    public SearchMoreAppsItem(Context context, SearchSuggestionsProvider searchSuggestionsProvider) {
        super(22, 412316860420L);
        this.context = context;
        this.app = searchSuggestionsProvider;
        String string = context.getResources().getString(R.string.search_more_apps);
        this.label = string;
        this.icon = AppIconDrawable.Companion.getIcon(context);
        // Always true, so the item can always be clicked.
        this.enabled = true;
    }

    // Opens the store's search for the current query.
    @Override
    public final void onClick(ActionCallback host, ItemViewHolder holder, View view) {
        // Uri.encode escapes the query so spaces or "&" cannot break the URI. For example, "a b"
        // becomes "a%20b".
        String uri = "market://search?q=" + Uri.encode(this.app.query);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        ActivityLauncher.start(this.context, intent, view);
    }

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        // Precondition: only a SecondaryTextTileHolder can show this item. Any other holder throws
        // instead of being drawn wrongly.
        if (!(holder instanceof SecondaryTextTileHolder)) {
            String message = "Failed requirement for " + holder;
            throw new IllegalArgumentException(message);
        }
        SecondaryTextTileHolder iconTextHolder = (SecondaryTextTileHolder) holder;
        TextView title = iconTextHolder.getHeaderTextView();
        title.setText(this.label);
        // The header shows the label and the secondary text is hidden, because this item has only
        // one line of text.
        title.setVisibility(View.VISIBLE);
        iconTextHolder.textView.setVisibility(View.GONE);
        iconTextHolder.getIconImageView().setImageDrawable(this.icon);
    }
}
