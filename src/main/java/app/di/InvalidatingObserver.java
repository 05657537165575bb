/*
 * Redraws the given view whenever the observed value changes, ignoring the value itself.
 */
package app.di;

import android.view.View;
import androidx.lifecycle.Observer;

import java.util.List;

public final class InvalidatingObserver implements Observer<Object> {

  public final View view;

  public InvalidatingObserver(View view) {
    this.view = view;
  }

  @Override
  public final void onChanged(Object _incomingApps) {
    // Any non-null value that is not a List throws ClassCastException here, before the redraw.
    List incomingApps = (List) _incomingApps;
    view.invalidate();
  }
}
