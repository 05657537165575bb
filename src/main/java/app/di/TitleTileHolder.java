/*
 * The holder of a list row that shows one line of text (view types 8, 13, 14, 30, 31 and 33: section
 * headers, empty states, text-only rows, a sheet's buttons and header); the rows call it TextHolder
 * (TextModelItem) and EmptyStateViewHolder (EmptyStateNotificationItem).
 */
package app.di;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public class TitleTileHolder extends ItemViewHolder {
  public final TextView textView;

  public TitleTileHolder(final ItemMoveCallbacks screen, final View view, final boolean clickable) {
    super(screen, view, clickable);
    // The row's text view is its root in the button layouts and a child in the others.
    this.textView = view.findViewById(R.id.header_text_view);
  }
}
