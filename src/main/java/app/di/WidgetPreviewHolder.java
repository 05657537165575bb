package app.di;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The holder of a home list row that shows a widget's preview (view type 16, layout
 * home_tile_widget_preview): the widget's name and description over its preview frame, which holds
 * either the provider's live preview layout (previewContainer) or its preview image (placeholder);
 * the row is clickable as the other rows.
 */
public final class WidgetPreviewHolder extends ItemViewHolder {
  public final TextView titleView;
  public final TextView subtitleView;
  public final View previewFrame;
  public final ViewGroup previewContainer;
  public final ImageView placeholder;

  public WidgetPreviewHolder(final ItemMoveCallbacks screen, final View view) {
    super(screen, view, true);
    titleView = view.findViewById(R.id.widget_preview_title);
    subtitleView = view.findViewById(R.id.widget_preview_subtitle);
    previewFrame = view.findViewById(R.id.widget_preview_frame);
    previewContainer = view.findViewById(R.id.widget_preview_container);
    placeholder = view.findViewById(R.id.widget_preview_placeholder);
  }

  /** The widget's preview image (or its icon in a box of its size) in the frame. */
  public final void bindDefaultPreview(final WidgetItem item) {
    placeholder.setImageDrawable(item.createDefaultIcon(context));
  }
}
