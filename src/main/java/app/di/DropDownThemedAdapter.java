/*
 * Spinner adapter contract that also exposes a drop-down theme and change notification.
 */
package app.di;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemedAdapter extends SpinnerAdapter {

  Resources.Theme getDropDownViewTheme();

  void notifyChanged();
}
