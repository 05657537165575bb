package common;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Shared interpolators of the launcher's animations.
 */
public final class Interpolators {
    /** Eases a dragged view back to its resting place. */
    public static final Interpolator RESET_INTERPOLATOR = new FastOutSlowInInterpolator();

    private Interpolators() {
    }
}
