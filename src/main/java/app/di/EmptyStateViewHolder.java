/*
 * The holder of a pop-up's empty state (view type 13, EmptyStateNotificationItem): a one-line text row,
 * TitleTileHolder under the name the empty state's row uses.
 */
package app.di;

import android.view.View;

public final class EmptyStateViewHolder extends TitleTileHolder {
  public EmptyStateViewHolder(final ItemMoveCallbacks screen, final View view, final boolean clickable) {
    super(screen, view, clickable);
  }
}
