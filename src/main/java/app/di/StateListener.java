package app.di;

/** State-event callbacks: start, stop, destroy. */
public interface StateListener {
  public void onStart();
  public void onStop();
  public void onDestroy();
}
