/*
 * Schedules a runnable on a view's next animation frame after a delay.
 */
package app.di;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The animators returned start on the view's next animation frame, so that a caller can still give them
 * an end action (ViewPropertyAwaiter.awaitEnd waits for it).
 */
public final class ViewAnimations {

    /** The purchase screen's easing: starts quickly and slows into its end (fast out, slow in). */
    public static final Interpolator interpolator = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    /** Shows a view and fades it in to full alpha with the screen's easing. */
    public static final ViewPropertyAnimator reveal(View view) {
        view.setVisibility(View.VISIBLE);
        return view.animate().alpha(1f).setInterpolator(interpolator);
    }

    public static final void postDelayed(View view, Runnable runnable, long delayMillis) {
        view.postOnAnimationDelayed(runnable, delayMillis);
    }

    /** Fades a view in over the given time (from the alpha it was given before). */
    public static final ViewPropertyAnimator animate(View view, long durationMillis) {
        return view.animate().alpha(1f).setDuration(durationMillis);
    }

    /** Fades a view in (to full alpha) with the animator's default duration. */
    public static final ViewPropertyAnimator fadeIn(View view) {
        return view.animate().alpha(1f);
    }

    /** Fades a view in (to full alpha) over the given time. */
    public static final ViewPropertyAnimator fadeIn(View view, long durationMillis) {
        return animate(view, durationMillis);
    }

    /** Fades a view out (to transparent) with the animator's default duration. */
    public static final ViewPropertyAnimator fadeOut(View view) {
        return view.animate().alpha(0f);
    }

    /** Fades a view out (to transparent) over the given time. */
    public static final ViewPropertyAnimator fadeOut(View view, long durationMillis) {
        return view.animate().alpha(0f).setDuration(durationMillis);
    }

    /** Pulses a view: it grows a little over 150 ms and settles back to its size over 150 ms. */
    public static final void pulse(final View view) {
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150L).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
            }
        }).start();
    }

    /** Pulses a view over the given time: it grows a little in the first half and settles back in the second. */
    public static final void pulse(final View view, long durationMillis) {
        final long half = durationMillis / 2;
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(half).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(half).start();
            }
        }).start();
    }

    /** Brings a view in: it fades to full alpha with the screen's easing (the purchase screen's content). */
    public static final ViewPropertyAnimator animateIn(View view) {
        return view.animate().alpha(1f).setInterpolator(interpolator);
    }

    /** Takes a view out: it fades to transparent with the screen's easing. */
    public static final ViewPropertyAnimator animateOut(View view) {
        return view.animate().alpha(0f).setInterpolator(interpolator);
    }
}
