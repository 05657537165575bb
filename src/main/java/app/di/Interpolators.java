package app.di;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Interpolators of the app list's scroll indicator and the launcher button's animations.
 */
public final class Interpolators {
    /** Quick start, gentle end: the indicator's background appears. */
    public static final Interpolator fadeInInterpolator = new DecelerateInterpolator();
    /** Even pace: the indicator's background goes away. */
    public static final Interpolator fadeOutInterpolator = new LinearInterpolator();
    /** Material standard curve. */
    public static final Interpolator standard = new FastOutSlowInInterpolator();

    private Interpolators() {
    }

    /** Stops a pending hide of the indicator and shows it fully again. */
    public static void resetIndicator(View indicator) {
        indicator.animate().cancel();
        indicator.setAlpha(1f);
    }
}
