/*
 * Fades a background drawable's alpha up to 127 while a RecyclerView is dragged and back to 0 once
 * it goes idle. Two prebuilt animators share the drawable: fade-in takes 200 ms and fade-out 250
 * ms. Each state change cancels the opposite animator before starting its own, so they never fight
 * over alpha. A HideRunnable is posted on the indicator view 800 ms after scrolling stops and
 * removed again when dragging resumes.
 */
package app.di;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Fades the worm indicator's background in while the list is dragged and out once it is idle.
 */
public final class WormDotsScrollListener extends RecyclerView.OnScrollListener {
  public static final Companion Companion = new Companion();
  public final View indicatorView;
  public final ObjectAnimator fadeInAnimator;
  public final ObjectAnimator fadeOutAnimator;
  public final HideRunnable hideRunnable;

  public WormDotsScrollListener(WormDotsIndicator indicatorView, Drawable backgroundDrawable) {
    this.indicatorView = indicatorView;
    ObjectAnimator objectAnimator =
        ObjectAnimator.ofInt(backgroundDrawable, DrawableProperties.ALPHA, 127);
    objectAnimator.setInterpolator(Interpolators.fadeInInterpolator);
    objectAnimator.setDuration(200);
    this.fadeInAnimator = objectAnimator;
    ObjectAnimator objectAnimator2 =
        ObjectAnimator.ofInt(backgroundDrawable, DrawableProperties.ALPHA, 0);
    objectAnimator2.setInterpolator(Interpolators.fadeOutInterpolator);
    objectAnimator2.setDuration(250);
    this.fadeOutAnimator = objectAnimator2;
    this.hideRunnable = new HideRunnable(2, this);
  }

  /**
   * Starts fade animations based on recycler scroll state.
   *
   * @param newState scroll state
   * @param recyclerView recycler being observed
   */
  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    ObjectAnimator objectAnimator = this.fadeInAnimator;
    ObjectAnimator objectAnimator2 = this.fadeOutAnimator;
    View view = this.indicatorView;
    HideRunnable hideRunnable = this.hideRunnable;
    // State 0 is RecyclerView's idle state.
    if (newState == 0) {
      objectAnimator.cancel();
      if (!objectAnimator2.isStarted()) {
        // setupStartValues reads the drawable's current alpha, so an interrupted fade continues
        // from where it stopped instead of jumping.
        objectAnimator2.setupStartValues();
        objectAnimator2.start();
      }
      view.postDelayed(hideRunnable, 800L);
      return;
    }
    // State 1 is dragging; state 2 (settling) leaves the animators and the pending hide task
    // untouched.
    if (newState != 1) {
      return;
    }
    objectAnimator2.cancel();
    if (!objectAnimator.isStarted()) {
      objectAnimator.setupStartValues();
      objectAnimator.start();
    }
    // Removing the pending hide task keeps one posted at the last idle from firing during the new
    // drag.
    view.removeCallbacks(hideRunnable);
    Interpolators.resetIndicator(view);
  }

  public static final class Companion {}
}
