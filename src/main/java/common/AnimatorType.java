package common;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * A named animation curve of the app: maps an animation's progress (0 to 1) through the curve it
 * was made with.
 */
public final class AnimatorType implements Interpolator {
    /** A view leaving: it starts slowly and speeds up as it goes (the item pop-up shrinking into its item). */
    public static final AnimatorType exitInterpolator = new AnimatorType(new AccelerateInterpolator());

    /** A view moving to its new place (the item pop-up following its list's height): the standard curve. */
    public static final AnimatorType moveInterpolator = new AnimatorType(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f));

    private final TimeInterpolator curve;

    public AnimatorType(TimeInterpolator curve) {
        this.curve = curve;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }

    /** Reveals {@code view} in a circle growing from the point (x, y) until it covers the view (RevealAnimations). */
    public static Animator circularReveal(View view, int x, int y) {
        return RevealAnimations.createReveal(view, x, y);
    }

    /**
     * Brings {@code view} in: it slides up from a little below its place while it fades in (the notification
     * onboarding's preview card, NotificationPreviewBinder); the returned animation runs at once.
     */
    public static ViewPropertyAnimator translate(View view) {
        view.setTranslationY(24 * view.getResources().getDisplayMetrics().density);
        return view.animate().alpha(1f).translationY(0f).setDuration(300).setInterpolator(moveInterpolator);
    }
}
