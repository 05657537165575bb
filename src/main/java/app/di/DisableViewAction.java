/*
 * One-argument lambda that, each time it is invoked, calls setEnabled(false) on the host's
 * statsSource; the view it receives is cast but not used.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class DisableViewAction extends Lambda implements Function1 {
  public final DialogHost2 host;

  public DisableViewAction(DialogHost2 host) {
    super(1);
    this.host = host;
  }

  @Override
  public final Object invoke(Object value) {
    View view = (View) value;
    host.statsSource.setEnabled(false);
    return Unit.INSTANCE;
  }
}
