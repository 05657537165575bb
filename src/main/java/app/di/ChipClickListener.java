/*
 * Click handler tied to one chip and one app entry. Each click passes the entry and the chip's
 * label to the controller's text filter.
 */
package app.di;

import android.view.View;

import com.google.android.material.chip.Chip;

import dralalio.launcher.notification.NotificationController;

/*
 * Applies the clicked chip's text as a filter for the given app.
 */
public final class ChipClickListener implements View.OnClickListener {
  public final NotificationController listener;
  public final AppInfo item;
  public final Chip chip;
  
  public ChipClickListener(final NotificationController listener, final AppInfo appInfo, final Chip checkBox) {
    this.listener = listener;
    this.item = appInfo;
    this.chip = checkBox;
  }

  @Override
  public void onClick(final View v) {
    // The label is read on every click, not at construction, so later text changes are used.
    final CharSequence text = this.chip.getText();
    this.listener.applyTextFilter(this.item, text);
  }
}
