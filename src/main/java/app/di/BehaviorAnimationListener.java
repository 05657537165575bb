/*
 * Clears the currentAnimation field of an ExpandableTransformationBehavior when the animation it
 * listens to ends. The listener keeps its behavior from construction, and every end callback
 * writes null to that single field.
 */
package app.di;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class BehaviorAnimationListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public BehaviorAnimationListener(final ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final ExpandableTransformationBehavior b = this.behavior;
        b.currentAnimation = null;
    }
}
