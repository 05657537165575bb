package common;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/**
 * A named animation curve of the app: maps an animation's progress (0 to 1) through the curve it
 * was made with.
 */
public final class AnimatorType implements Interpolator {
    private final TimeInterpolator curve;

    public AnimatorType(TimeInterpolator curve) {
        this.curve = curve;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
