/*
 * The holder of an icon row with a second line of text under its title (view types 21, 22, 39, 41:
 * search hints, "more apps" and the like); SearchHintItem calls it TextItemHolder and
 * SearchMoreAppsItem IconTextViewHolder (title = headerTextView, subtitle = textView, icon =
 * iconImageView); UsageStatsItem (type 39, an app's usage row) StatsViewHolder (titleView = headerTextView,
 * statsView = textView, bindItem = the item's icon).
 */
package app.di;

import android.view.View;
import android.widget.TextView;

import app.ItemInfo;
import dralalio.launcher.R;

public final class SecondaryTextTileHolder extends IconHeaderViewHolder {
  public final TextView textView;
  public final TextView titleView;
  public final TextView statsView;

  public SecondaryTextTileHolder(final ItemMoveCallbacks screen, final View view, final IconSizeType iconSize,
      final boolean clickable) {
    super(screen, view, iconSize, clickable);
    this.textView = view.findViewById(R.id.secondary_text_view);
    this.titleView = getHeaderTextView();
    this.statsView = this.textView;
  }

  /** Shows the item's icon (loaded in the holder's scope when not cached yet). */
  public final void bindItem(final ItemInfo item) {
    bind(item);
  }
}
