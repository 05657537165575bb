package app.di;

/** State-event callbacks: start, stop, destroy. */
public interface StateListener {
  public void onStart();
  public void onStop();
  public void onDestroy();

  /** Told that a result came for the request it listens to (OnResultCallback). */
  public void onStateChanged(Object state);
}
