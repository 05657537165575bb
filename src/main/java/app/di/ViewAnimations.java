/*
 * Schedules a runnable on a view's next animation frame after a delay.
 */
package app.di;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimations {

    public static final void postDelayed(View view, Runnable runnable, long delayMillis) {
        view.postOnAnimationDelayed(runnable, delayMillis);
    }

    /** Fades a view in over the given time (from the alpha it was given before). */
    public static final ViewPropertyAnimator animate(View view, long durationMillis) {
        ViewPropertyAnimator animator = view.animate().alpha(1f).setDuration(durationMillis);
        animator.start();
        return animator;
    }

    /** Fades a view in (to full alpha) with the animator's default duration. */
    public static final ViewPropertyAnimator fadeIn(View view) {
        ViewPropertyAnimator animator = view.animate().alpha(1f);
        animator.start();
        return animator;
    }

    /** Fades a view in (to full alpha) over the given time. */
    public static final ViewPropertyAnimator fadeIn(View view, long durationMillis) {
        return animate(view, durationMillis);
    }

    /** Fades a view out (to transparent) with the animator's default duration. */
    public static final ViewPropertyAnimator fadeOut(View view) {
        ViewPropertyAnimator animator = view.animate().alpha(0f);
        animator.start();
        return animator;
    }

    /** Fades a view out (to transparent) over the given time. */
    public static final ViewPropertyAnimator fadeOut(View view, long durationMillis) {
        ViewPropertyAnimator animator = view.animate().alpha(0f).setDuration(durationMillis);
        animator.start();
        return animator;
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
}
