/*
 * One-argument callback that cancels the captured animator whenever it is invoked. The argument is
 * cast to Throwable but otherwise unused, and the call always returns the same fixed value.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import android.animation.ObjectAnimator;

import app.di.L41ARcBMsZPiXKPG5QA;
import app.di.ur0t8CsTpGMYy;

public final class AnimatorCancelHandler extends Lambda implements L41ARcBMsZPiXKPG5QA {
    public final ObjectAnimator animator;

    public AnimatorCancelHandler(ObjectAnimator animator) {
        super(1);
        this.animator = animator;
    }

    @Override
    public final Object WD1tTu0ac1x51p1sqge(Object obj) {
        Throwable cause = (Throwable) obj;
        this.animator.cancel();
        return ur0t8CsTpGMYy.gUNO9DS7SDgtntNwpt47uaEK;
    }
}
