/*
 * Forwards touch drags from a source view to a spinner's popup. When forwarding triggers, it shows
 * the popup at the spinner's computed horizontal and vertical offsets if the popup is not already
 * showing. It also reports the stored popup listener as the forwarding target.
 */
package app.di;

import android.annotation.SuppressLint;
import android.view.View;

public final class SpinnerForwardingListener extends TouchForwarder {
  public final SpinnerCompat spinnerCompat;
    public final SpinnerCompat.PopupListener popupListener;

    public SpinnerForwardingListener(
        SpinnerCompat spinner, View source, SpinnerCompat.PopupListener impl) {
      super(source);
      this.spinnerCompat = spinner;
      this.popupListener = impl;
    }

    @SuppressLint("SyntheticAccessor")
    @Override
    public final boolean onForwardingTriggered() {
        // Skipping show while already showing avoids reopening an open popup.
        if (!spinnerCompat.getInternalPopup().isShowing()) {
            int horizontalOffset = SpinnerCompat.SpinnerOffsets.horizontalOffset(spinnerCompat);
            int verticalOffset = SpinnerCompat.SpinnerOffsets.verticalOffset(spinnerCompat);
            spinnerCompat.popup.show(horizontalOffset, verticalOffset);
        }
        // Forwarding counts as handled whether or not the popup was just shown.
        return true;
    }

    @Override
    public final ShowablePopup getForwardingListener() {
        return this.popupListener;
    }
}
