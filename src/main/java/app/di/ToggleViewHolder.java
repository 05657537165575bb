/*
 * The holder of a selectable row of an app list screen (view types 10 and 11, ToggleTutorialItem):
 * an icon row (its icon and title, bound as the home rows' are), its label (a text of its own beside the title), the container of its toggle (the row's drag-hint touch area) and the toggle itself, a
 * radio button where one row of the group may be selected at a time, else a check box.
 */
package app.di;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class ToggleViewHolder extends IconHeaderViewHolder {
  public final TextView labelView;
  public final View toggleContainer;
  public final CompoundButton checkbox;

  public ToggleViewHolder(final ItemMoveCallbacks screen, final RecyclerView parent, final boolean singleChoice) {
    super(screen, ViewUtilsKt.inflateLayout(parent,
        singleChoice ? R.layout.home_tile_radio_button : R.layout.home_tile_checkbox),
        IconSizeType.LAUNCHER_SCREEN, true);
    this.labelView = itemView.findViewById(R.id.subtitle_text_view);
    this.toggleContainer = itemView.findViewById(R.id.button_touch_bounds);
    this.checkbox = itemView.findViewById(R.id.compound_button);
    // The touch area answers taps itself (the row's drag hint); the rest of the row toggles.
    screen.bindClickListener(this, this.toggleContainer);
  }
}
