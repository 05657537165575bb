package app.di;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

/**
 * Utility methods for properly handling the setting of transition visibility states on Views.
 */
public class ViewTransitionVisibility extends BaseTransitionVisibility {
  /**
   * Shared across instances; once a missing method is seen, later calls on any instance skip the
   * direct call.
   */
  public static boolean transitionVisibilitySupported = true;
  @Override
  @SuppressLint("NewApi")
  public void setTransitionVisibility(View view, int visibility) {
    // API level 28 always goes through the base class path instead of calling the View method
    // directly.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
      super.setTransitionVisibility(view, visibility);
    } else if (transitionVisibilitySupported) {
      try {
        view.setTransitionVisibility(visibility);
      } catch (NoSuchMethodError e) {
        // The method is missing on this platform; stop trying it.
        transitionVisibilitySupported = false;
      }
    }
  }
}
