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
}
