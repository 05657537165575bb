package app.di;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/** Drives a view's property animator through a weak reference to the view. */
public final class ViewAnimatorWrapper {
  /**
   * Weak, so the wrapper never keeps a detached view alive; every method below does nothing once
   * it is cleared.
   */
  public final WeakReference<View> viewRef;

  /**
   * Only the reference is stored here; no animation starts.
   */
  public ViewAnimatorWrapper(View view) {
    this.viewRef = new WeakReference<>(view);
  }

  /**
   * Sets animation duration when the view is still available.
   *
   * @param millis duration
   */
  public final void setDuration2(long millis) {
    // Read once into a local so the view cannot be cleared between the check and its use.
    View view = viewRef.get();
    if (view != null) {
      // Affects the view's shared property animator, so it applies to later calls on that view
      // too.
      view.animate().setDuration(millis);
    }
  }

  /** Cancels the active animation when the view is still available. */
  public final void cancel2() {
    View view = viewRef.get();
    if (view != null) {
      // Stops whatever property animation is running on the view.
      view.animate().cancel();
    }
  }

  /**
   * Animates the view vertically when the view is still available.
   *
   * @param value translation y
   */
  public final void translateY(float value) {
    View view = viewRef.get();
    if (view != null) {
      // Starts or retargets a translation toward this y value using the animator's current
      // settings.
      view.animate().translationY(value);
    }
  }

  /**
   * Animates the view alpha when the view is still available.
   *
   * @param value target alpha
   */
  public final void fadeTo(float value) {
    View view = viewRef.get();
    if (view != null) {
      // Alpha normally runs from 0 to 1.
      view.animate().alpha(value);
    }
  }

  /**
   * Sets the animation listener when the view is still available; null clears it.
   *
   * @param listener listener to bridge to, or null
   */
  public final void setAnimationListener(AnimationListener listener) {
    View view = viewRef.get();
    if (view != null) {
      if (listener != null) {
        // Bridges the listener with the view, so callbacks can reach it.
        view.animate().setListener(new AnimatorListenerWrapper(listener, view));
      } else {
        // Passing null removes any listener set earlier.
        view.animate().setListener(null);
      }
    }
  }

  /** Helper for setting an update listener on a view property animator. */
  public static final class UpdateListenerHelper {
    /**
     * Returns the same animator, so calls can be chained.
     */
    public static ViewPropertyAnimator withUpdateListener(
        ViewPropertyAnimator viewPropertyAnimator,
        ValueAnimator.AnimatorUpdateListener listener) {
      return viewPropertyAnimator.setUpdateListener(listener);
    }
  }
}
