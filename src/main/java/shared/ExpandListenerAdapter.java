/*
 * Turns a Runnable into an animator listener that runs it when the animation ends;
 * Animator.cancel() also ends the animation, so a cancelled animation runs it too.
 */
package shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs the callback when the animation ends. */
public final class ExpandListenerAdapter extends AnimatorListenerAdapter {
    public final Runnable callback;

    public ExpandListenerAdapter(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.run();
    }
}
