package app.di;

import android.animation.ValueAnimator;

/**
 * The scrollbar's drag animation (SettingsState.dragAnimator, run forward when a drag starts and
 * reversed when it ends): its value is the spring factor that pulls the track from its resting
 * offset towards the finger and back, and that scales how far the labels near the finger move out
 * (SettingsState.getEasedValue while it runs).
 */
public final class DragUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SettingsState scrollbar;
    public final ValueAnimator animator;

    public DragUpdateListener(SettingsState scrollbar, ValueAnimator animator) {
        this.scrollbar = scrollbar;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        scrollbar.springFactor = (float) animator.getAnimatedValue();
        scrollbar.animateOffset(true);
    }
}
