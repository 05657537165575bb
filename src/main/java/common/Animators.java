package common;

import android.view.animation.PathInterpolator;

/**
 * The app's shared animation curves.
 */
public final class Animators {
    /** Starts quickly and eases into its end (the standard fast-out, slow-in curve). */
    public static final AnimatorType DEFAULT_INTERPOLATOR = new AnimatorType(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f));

    private Animators() {
    }
}
