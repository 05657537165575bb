package app.di;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Interpolators of the app list's scroll indicator, the launcher button and the drag-dismiss and immersive views.
 */
public final class Interpolators {
    /** Quick start, gentle end: the indicator's background appears. */
    public static final Interpolator fadeInInterpolator = new DecelerateInterpolator();
    /** Even pace: the indicator's background goes away. */
    public static final Interpolator fadeOutInterpolator = new LinearInterpolator();
    /** Material standard curve. */
    public static final Interpolator standard = new FastOutSlowInInterpolator();
    public static final Interpolator RESET_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final Interpolator SHOW_INTERPOLATOR = new DecelerateInterpolator();
    public static final Interpolator HIDE_INTERPOLATOR = new AccelerateInterpolator();
    /** Android's default animation curve (slow start and end): the font sheet header's typing pace (FontHeaderStyler). */
    public static final Interpolator2 DEFAULT = new AccelerateDecelerateInterpolator()::getInterpolation;

    private Interpolators() {
    }

    /** Stops a pending hide of the indicator and shows it fully again. */
    public static void resetIndicator(View indicator) {
        indicator.animate().cancel();
        indicator.setAlpha(1f);
    }
}
