/*
 * Copies each frame's animated value to the target view's alpha. The animator must produce Float
 * values, or the cast fails.
 */
package app.di;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FocusHandler owner;

    public AlphaUpdateListener(FocusHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        AlphaHolder holder = this.owner;
        holder.targetView.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
    }
}
