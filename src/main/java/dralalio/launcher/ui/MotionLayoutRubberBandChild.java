/*
 * A MotionLayout that forwards vertical scroll its nested child did not consume to an attached
 * RubberBandLayout as overscroll. Forwarding is on after a touch scroll starts and off after a
 * non-touch scroll stops. At every scroll stop, the rubber band animates back to zero unless its
 * spring is already running.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionLayoutRubberBandChild extends MotionLayout {
  public RubberBandLayout rubberBandLayout;
  /**
   * Starts enabled and is switched on by touch scrolls and off when a non-touch scroll ends.
   */
  public boolean rubberBandActive;

  public final RubberBandLayout getRubberBandLayout() {
      return this.rubberBandLayout;
  }

  public final void setRubberBandLayout(RubberBandLayout value) {
      this.rubberBandLayout = value;
  }

  public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      rubberBandActive = true;
  }

  @Override
  public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
      super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
      if (rubberBandActive) {
          // Hand vertical scroll left over by the child to the rubber band
          if (dyUnconsumed != 0) {
              RubberBandLayout rubberBandLayout = this.rubberBandLayout;
              if (rubberBandLayout != null) {
                  rubberBandLayout.setOverscroll(dyUnconsumed);
              }
          }

      }
  }

  @Override
  public final boolean onStartNestedScroll(View child, View target, int axes, int type) {
      // A touch scroll re-enables rubber banding
      if (type == 0) {
          rubberBandActive = true;
      }

      return super.onStartNestedScroll(child, target, axes, type);
  }

  @Override
  public final void onStopNestedScroll(View target, int type) {
      // A non-touch scroll disables rubber banding until the next touch scroll
      if (type == 1) {
          rubberBandActive = false;
      }

      super.onStopNestedScroll(target, type);
      RubberBandLayout layout = this.rubberBandLayout;
      // Springs the band back to rest unless its spring animation is already running.
      if (layout != null && !layout.overscrollSpring.isRunning()) {
          layout.animateOverscrollTo(0.0F, false);
      }

  }
}
