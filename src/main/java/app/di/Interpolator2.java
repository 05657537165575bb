package app.di;

import android.view.animation.Interpolator;

/** The app's easing curve (Interpolators.DEFAULT): progress 0..1 in, eased progress out, as any Android interpolator. */
public interface Interpolator2 extends Interpolator {
}
