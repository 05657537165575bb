package app.di;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * The activity transition that starts from a tapped view: the new activity scales up out of the
 * view's bounds.
 */
public final class TransitionHelper {
    public static final TransitionHelper instance = new TransitionHelper();

    private TransitionHelper() {
    }

    /** Options that scale the started activity up from the view; none for a view not laid out. */
    public static Bundle makeTransitionBundle(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        return ActivityOptionsBuilder.ActivityOptionsImpl.makeScaleUp(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }

    /**
     * Animates the next layout change under the view (androidx's TransitionManager; the default
     * transition when none is given): the yearly review's progress screen fades its indicator in and out.
     */
    public static void beginDelayedTransition(View sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition((ViewGroup) sceneRoot, transition);
    }
}
