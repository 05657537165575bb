/*
 * Touch listener that tells short taps from long presses and reports where a tap landed on screen.
 * A down event stores its time on the shared owner. An up event inside the long-press timeout
 * builds an absolute point and hands a TouchBinderLambda for it to the owner's anchor callback.
 */
package app.di;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TapLocationListener implements View.OnTouchListener {
  public final WindowTouchBinder owner;

  public TapLocationListener(final WindowTouchBinder owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(final View view, final MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      this.owner.timestamp = System.currentTimeMillis();
      break;
      case MotionEvent.ACTION_UP:
      // A release before the long-press timeout counts as a tap at the touch point on screen
      if ((System.currentTimeMillis() - this.owner.timestamp) < ViewConfiguration.getLongPressTimeout()) {
        final int[] point = new int[2];
        for (int i = 0; i < 2; i++) {
          point[i] = 0;
        }
        view.getLocationOnScreen(point);
        // View origin plus the pointer's offset inside the view gives the screen point. For
        // example, a view at (100, 200) touched at (15, 30) yields (115, 230).
        final Point screenPoint = new Point(point[0], point[1]);
        final int actionIndex = event.getActionIndex();
        screenPoint.x += (int) event.getX(actionIndex);
        screenPoint.y += (int) event.getY(actionIndex);
        final TouchBinderLambda touchBinder = new TouchBinderLambda(this.owner, screenPoint, null);
        this.owner.anchor.onResult(touchBinder);
      }
      break;
    }
    // Returning false leaves the event unconsumed, so the view's own click and touch handling
    // still runs.
    return false;
  }
}
