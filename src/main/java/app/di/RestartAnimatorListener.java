/*
 * Restarts the host's animator whenever an animation ends, calling release on the host first, so
 * every finished run immediately begins another.
 */
package app.di;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Restarts the host's animator once an animation ends.
 */
public final class RestartAnimatorListener extends AnimatorListenerAdapter {

    public final InputFocusState host;

    public RestartAnimatorListener(InputFocusState host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.release();
        host.animator.start();
    }
}
