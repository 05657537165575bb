/*
 * Starts and cancels a group of view animators as one unit and reports a single start and a single
 * end to an optional listener. start pushes the shared duration and interpolator into every
 * animator, attaches the inner listener only when an outer listener is set, and starts each view
 * that is still referenced. The started flag blocks a second start until every animator has ended
 * or cancel runs.
 */
package app.di;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationSet {
    public final ArrayList<ViewAnimatorWrapper> animators = new ArrayList<>();
    /**
     * Negative means each animator keeps its own duration; start only applies values of zero or
     * more.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public AnimationListener listener;
    public final AnimationSetListener setListener = new AnimationSetListener();
    public boolean started;

    public final class AnimationSetListener extends Checks {
        public int counter = 0;
        public boolean startNotified = false;

        AnimationSetListener() {
        }

        @Override
        public final void onAnimationEnd() {
            // Example: with three animators, the third end callback makes counter 3, reports the
            // end, and resets all flags so the set can start again.
            counter++;

            // Report the end only once every animator has finished.
            if (counter == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                startNotified = false;
                counter = 0;
                started = false;
            }
        }

        @Override
        public final void onAnimationStart() {
            // Every animator reports its own start; only the first one is forwarded.
            if (startNotified) {
                return;
            }
            startNotified = true;
            if (listener != null) {
                listener.onAnimationStart();
            }
        }
    }

    public final void start() {
        if (started) {
            return;
        }

        for (ViewAnimatorWrapper viewAnimatorWrapper : animators) {
            if (duration >= 0) {
                viewAnimatorWrapper.setDuration(duration);
            }
            if (interpolator != null) {
                View view = viewAnimatorWrapper.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                viewAnimatorWrapper.setListener(setListener);
            }
            View view = viewAnimatorWrapper.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        started = true;
    }

    public final void cancel() {
        if (!started) {
            return;
        }

        for (ViewAnimatorWrapper viewAnimatorWrapper : animators) {
            viewAnimatorWrapper.cancel();
        }

        started = false;
    }
}
