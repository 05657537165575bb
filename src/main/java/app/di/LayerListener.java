package app.di;

/**
 * Listener for layer animation events.
 */

public interface LayerListener extends ListenerBase {

  void onStart();

  void onEnd();

  void onCancel();

  void onPause();

  void onResume();

  void onRepeat();
}
