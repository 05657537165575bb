/*
 * Notifies the owner when an animation ends, then removes itself from that animator so later runs
 * do not notify it again.
 */
package app.di;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatorHost owner;

    public AnimationEndListener(AnimatorHost animatorHost) {
        this.owner = animatorHost;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.onFinished();
        animator.removeListener(this);
    }
}
