/*
 * Animator update listener that blends each animated colour into a BackgroundTintView's stored
 * tint and redraws the view.
 */
package app.di;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.theming.BackgroundTintView;

public final class TintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BackgroundTintView view;

    public TintAnimatorListener(BackgroundTintView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
        BackgroundTintView.Companion companion = BackgroundTintView.Companion;
        // The blend starts from the tint stored by the previous frame, not from the animator's
        // start value, so each frame builds on the last; the animated value must be an Integer.
        int blended = ColorUtils.setAlphaComponent(view.tintColor,
                ((Integer) updatedAnimation.getAnimatedValue()).intValue());
        view.tintColor = blended;
        view.invalidate();
    }
}
