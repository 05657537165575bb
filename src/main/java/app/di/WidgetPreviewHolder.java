package app.di;

import android.view.View;

/**
 * The holder of a home list row that shows a widget's preview (view type 16, layout
 * home_tile_widget_preview): the row's frame, clickable as the other rows.
 */
public final class WidgetPreviewHolder extends ItemViewHolder {
  public WidgetPreviewHolder(final ItemMoveCallbacks screen, final View view) {
    super(screen, view, true);
  }
}
