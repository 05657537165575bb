package app;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Pops a view in: its scale follows the animated fraction (0 to 1).
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public AnimationUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
