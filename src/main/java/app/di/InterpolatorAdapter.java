/*
 * Adapts an EasingCurve to Android's Interpolator, passing each animation fraction to ease and
 * narrowing the result to float.
 */
package app.di;

import android.view.animation.Interpolator;

public final class InterpolatorAdapter implements Interpolator {
    public final EasingCurve curve;

    public InterpolatorAdapter(EasingCurve curve) {
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) this.curve.ease(input);
    }
}
