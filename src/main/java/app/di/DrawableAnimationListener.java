/*
 * Adapts Animatable2 animation callbacks to an AnimationTarget, passing the drawable from each
 * start and end event straight to listener with no state or filtering of its own.
 */
package app.di;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationListener extends Animatable2.AnimationCallback {
    public final AnimationTarget listener;

    public DrawableAnimationListener(AnimationTarget animationTarget) {
        this.listener = animationTarget;
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        this.listener.onAnimationEnd(drawable);
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        this.listener.onAnimationStart(drawable);
    }
}
