/*
 * Drives an image flip from a ValueAnimator. The shared counter keeps each half of the flip from
 * firing more than once. At 0 it switches to the mirrored back drawable once the fraction reaches
 * 0.25, and at 1 it switches back to the front drawable once the fraction reaches 0.75. Each
 * switch plays haptic feedback and advances the counter, ending at 2. The counter is never reset
 * here.
 */
package app.di;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class FlipAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final PageSource counter;
    public final SpinItem flipSpec;
    public final ImageView imageView;

    public FlipAnimationListener(ImageView imageView, SpinItem flipSpec, PageSource counter) {
        this.counter = counter;
        this.flipSpec = flipSpec;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        PageSource flipIndex = counter;
        int step = flipIndex.value;
        SpinItem spec = flipSpec;
        HapticSettings haptics = spec.getModel();
        ImageView view = imageView;
        // First half of the flip: show the mirrored back side
        if (step == 0 && fraction >= 0.25F) {
            if (spec.backDrawable != null) {
                view.setScaleX(-1.0F);
                view.setImageDrawable(spec.backDrawable);
            }
            // Haptic feedback is played even when there is no back drawable, so the feel of the
            // flip stays the same without the image swap.
            haptics.performHapticFeedback();
            flipIndex.value++;
        }
        // Second half of the flip: turn back to the front side
        if (flipIndex.value == 1 && fraction >= 0.75F) {
            if (spec.backDrawable != null) {
                view.setScaleX(1.0F);
                view.setImageDrawable(spec.frontDrawable);
            }
            haptics.performHapticFeedback();
            flipIndex.value++;
        }
    }
}
