package app.di;

import android.animation.ValueAnimator;

/**
 * The scrollbar's show and hide animation (SettingsState.pressAnimator, run forward when the
 * scrollbar is touched and reversed when it is released): slides the section labels in from the
 * edge as its value goes from 0 to 1 (ScrollbarView scales the labels' offset by offsetScale).
 */
public final class PressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SettingsState scrollbar;
    public final ValueAnimator animator;

    public PressUpdateListener(SettingsState scrollbar, ValueAnimator animator) {
        this.scrollbar = scrollbar;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        scrollbar.offsetScale = (float) animator.getAnimatedValue();
        scrollbar.scrollbarView.invalidate();
    }
}
