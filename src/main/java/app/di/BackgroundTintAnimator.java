/*
 * Keeps a view's tint alpha fixed while an animator drives its color. Each frame, it takes the
 * animated color's RGB, keeps the current alpha, stores the result and redraws the view.
 */
package app.di;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.theming.BackgroundTintView;

public final class BackgroundTintAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final BackgroundTintView view;

    public BackgroundTintAnimator(BackgroundTintView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        BackgroundTintView.Companion companion = BackgroundTintView.Companion;
        int intValue = (Integer) animator.getAnimatedValue();
        BackgroundTintView backgroundTintView = this.view;
        // Only the alpha comes from the old tint. For example, a current tint of 0x80FF0000 and an
        // animated value of 0xFF00FF00 give 0x8000FF00.
        backgroundTintView.tintColor = ColorUtils.setAlphaComponent(intValue,
                backgroundTintView.tintColor >> 24 & 0xff);
        // Without invalidating, the new tint would not appear until something else forced a
        // redraw.
        backgroundTintView.invalidate();
    }
}
