/*
 * Watches touches during an overscroll and turns a long or fast vertical drag into a shade
 * expansion or a launcher action. The overscroll callbacks bracket each gesture:
 * onOverscrollDirectionChanged arms the state and a fresh VelocityTracker, onTouch records the
 * start position, last event, pointer-up time and peek feedback, and onOverscrollReset measures
 * distance and velocity to decide what to do. All three share these mutable fields, so they are
 * expected in that order on one thread.
 */
package app.di;

import app.di.AppLifecycle.OnboardingEvent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import dralalio.launcher.R;
import dralalio.launcher.ui.OverscrollHelper;

import app.HomePresenter;

/**
 * Handles overscroll gestures that expand the notification or settings panel.
 */
public final class ShadeGestureHandler implements View.OnTouchListener,
    OverscrollHelper.OverscrollCallback {

  public static final Companion Companion = new Companion();

  /**
   * State records which overscroll edge began the gesture; STATE_NONE makes onTouch ignore events.
   */
  private static final int STATE_ON_BOTTOM = 1;
  private static final int STATE_ON_TOP = 3;
  private static final int STATE_NONE = 2;
  private static final String KEY_HOME_SEARCH = "dralalio.launcher.key.HOME_SEARCH";

  public final Context context;
  public final AppLifecycle controller;
  public final HomePresenter launcher;
  public final SharedPreferences prefs;
  public final HapticSettings panelController;

  public final float revealThreshold;
  public final float peekThreshold;
  public final float flingVelocityThreshold;
  public int state;
  public long pointerUpTime;
  public Float startY;
  public MotionEvent lastEvent;
  public boolean captureStartY;
  /**
   * True once a drag passed peekThreshold, so PEEK and HIDE events alternate instead of repeating
   * on every move.
   */
  public boolean peeking;
  public VelocityTracker velocityTracker;

  public ShadeGestureHandler(
      Context context,
      AppLifecycle controller,
      HomePresenter launcher,
      SharedPreferences prefs,
      HapticSettings panelController) {
    this.context = context;
    this.controller = controller;
    this.launcher = launcher;
    this.prefs = prefs;
    this.panelController = panelController;
    // Example: a scaled minimum fling velocity of 50 px/s makes the threshold 1500 px/s, compared
    // against velocity in pixels per second.
    float flingVelocityThresholdFactor = 30f;
    this.flingVelocityThreshold =
        flingVelocityThresholdFactor
            * ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    this.revealThreshold =
        ThemeUtils.getDimension(context, R.dimen.gesture_reveal_notification_shade_threshold);
    this.peekThreshold = ThemeUtils.getDimension(context, R.dimen.gesture_peek_status_bar_threshold);
    this.state = STATE_NONE;
  }

  public void expandPanel(boolean isFling) {
    panelController.vibrate();
    // In SEARCH with the preference unset or true, the gesture refreshes the launcher instead of
    // opening any panel.
    if (launcher.getItemsData() == PageType.SEARCH
        && prefs.getBoolean(KEY_HOME_SEARCH, true)) {
      launcher.refreshCurrent();
    } else {
      Context context = this.context;
      // A recent pointer-up marks a fling, which opens the settings panel; otherwise the
      // notifications panel opens. Lookup or invoke failures are only logged.
      if (isFling) {
        try {
          Method expand = Class.forName("android.app.StatusBarManager")
              .getMethod("expandSettingsPanel");
          Object service = context.getSystemService("statusbar");
          expand.invoke(service);
        } catch (Exception e) {
          DatabaseLog.logError(e);
        }
      } else {
        try {
          Method expand = Class.forName("android.app.StatusBarManager")
              .getMethod("expandNotificationsPanel");
          Object service = context.getSystemService("statusbar");
          expand.invoke(service);
        } catch (Exception e) {
          DatabaseLog.logError(e);
        }
      }
    }
  }

  @Override
  public void onOverscrollDirectionChanged(boolean isOnBottom) {
    velocityTracker = VelocityTracker.obtain();
    lastEvent = null;
    startY = null;
    if (isOnBottom) {
      peeking = false;
    }
    // The start Y is taken from the next touch, since no event is passed in here.
    captureStartY = true;
    state = isOnBottom ? STATE_ON_BOTTOM : STATE_ON_TOP;
  }

  @Override
  public void onOverscrollReset() {
    // State is cleared before any early return, so later touches are ignored until the next
    // direction change.
    captureStartY = false;
    int initialState = state;
    state = STATE_NONE;
    MotionEvent event = lastEvent;
    // Without a last event, tracker or start position nothing is measured and no action runs.
    if (event == null) {
      return;
    }

    VelocityTracker tracker = velocityTracker;
    if (tracker == null) {
      return;
    }

    Float startY = this.startY;
    if (startY == null) {
      return;
    }

    float startYVal = startY;
    // Units of 1000 give pixels per second, matching flingVelocityThreshold.
    tracker.computeCurrentVelocity(1000);
    float velocityY = tracker.getYVelocity();
    tracker.clear();
    tracker.recycle();

    float diff = event.getY() - startYVal;
    velocityTracker = null;

    boolean isFling = false;
    // Example: pointer up at 1000 ms and last event at 1120 ms gives 120, within 150, so the
    // expansion counts as a fling.
    if (pointerUpTime != 0L) {
      long deltaTime = event.getEventTime() - pointerUpTime;
      pointerUpTime = 0L;
      long flingDeltaTreshold = 150L;
      isFling = deltaTime <= flingDeltaTreshold;
    }

    // Distance wins over velocity: a drag past revealThreshold in the direction matching its edge
    // acts and returns, so velocity only decides shorter drags.
    if (Math.abs(diff) > revealThreshold) {
      if (diff > 0f && initialState == STATE_ON_BOTTOM) {
        expandPanel(isFling);
        return;
      }

      // An upward drag that began at the top edge vibrates, then calls applyUpdates only when HOME
      // is shown and the preference allows.
      if (diff < 0f && initialState == STATE_ON_TOP) {
        panelController.vibrate();
        if (launcher.getItemsData() == PageType.HOME
            && prefs.getBoolean(KEY_HOME_SEARCH, true)) {
          launcher.applyUpdates();
        }
        return;
      }
    }

    if (Math.abs(velocityY) > flingVelocityThreshold) {
      if (velocityY > 0f && initialState == STATE_ON_BOTTOM) {
        expandPanel(isFling);
        return;
      }

      if (velocityY < 0f && initialState == STATE_ON_TOP) {
        panelController.vibrate();
        if (launcher.getItemsData() == PageType.HOME
            && prefs.getBoolean(KEY_HOME_SEARCH, true)) {
          launcher.applyUpdates();
        }
      }
    }
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouch(View view, MotionEvent event) {
    // Every path returns false, so touches are observed but never consumed.
    if (state == STATE_NONE) {
      return false;
    }

    if (captureStartY) {
      startY = event.getY();
      captureStartY = false;
    }
    lastEvent = event;

    VelocityTracker tracker = velocityTracker;
    if (tracker != null) {
      tracker.addMovement(event);
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_DOWN:
        if (state != STATE_ON_BOTTOM) {
          return false;
        }
        Float startY = this.startY;
        if (startY == null) {
          return false;
        }

        float startYVal = startY;
        float peekStatusBarLine = startYVal + peekThreshold;
        if (!peeking) {
          if (event.getY() > peekStatusBarLine) {
            // In SEARCH the peek event is not sent, but peeking still flips so a later HIDE can
            // follow.
            if (launcher.getItemsData() != PageType.SEARCH) {
              controller.getTouchInterception().update(OnboardingEvent.PEEK_STATUS_BAR);
            }
            peeking = true;
          }
        } else {
          if (event.getY() < peekStatusBarLine) {
            controller.getTouchInterception().update(OnboardingEvent.HIDE_STATUS_BAR);
            peeking = false;
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // Read by onOverscrollReset, which treats a pointer-up within 150 ms of the final event as
        // a fling.
        pointerUpTime = event.getEventTime();
        break;
    }

    return false;
  }

  public static final class Companion {}
}
