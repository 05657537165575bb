package common;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Shared interpolators of the launcher's animations.
 */
public final class Interpolators {
    /** Eases a dragged view back to its resting place. */
    public static final Interpolator RESET_INTERPOLATOR = new FastOutSlowInInterpolator();

    /** Brings a view in with the system bars: fast at first, settling gently. */
    public static final Interpolator SHOW_INTERPOLATOR = new DecelerateInterpolator();

    /** Takes a view out with the system bars: slow at first, leaving fast. */
    public static final Interpolator HIDE_INTERPOLATOR = new AccelerateInterpolator();

    private Interpolators() {
    }
}
