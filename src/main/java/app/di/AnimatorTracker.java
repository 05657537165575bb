/*
 * Animator listener that adds each starting animator to the host's animators collection and, when
 * it ends, removes it from both that collection and the separate RunningAnimators set.
 */
package app.di;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final AnimatorHost host;
    public final RunningAnimators animatorSet;

    public AnimatorTracker(AnimatorHost host, RunningAnimators animatorSet) {
        this.host = host;
        this.animatorSet = animatorSet;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Only the end callback touches animatorSet; onAnimationStart adds to the host's
        // collection alone.
        this.animatorSet.remove(animation);
        this.host.animators.remove(animation);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.host.animators.add(animation);
    }
}
