/*
 * One-argument callback that cancels the captured animator whenever it is invoked. The argument is
 * cast to Throwable but otherwise unused, and the call always returns the same fixed value.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import android.animation.ObjectAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorCancelHandler extends Lambda implements Function1 {
    public final ObjectAnimator animator;

    public AnimatorCancelHandler(ObjectAnimator animator) {
        super(1);
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        this.animator.cancel();
        return Unit.INSTANCE;
    }
}
