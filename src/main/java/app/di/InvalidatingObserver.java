package app.di;

import java.util.List;

public final class InvalidatingObserver implements KeyedSource {

  public final Invalidatable view;

  public InvalidatingObserver(Invalidatable view) {
    this.view = view;
  }

  @Override
  public final void onChanged(Object _incomingApps) {
    List incomingApps = (List) _incomingApps;
    view.invalidate();
  }
}
