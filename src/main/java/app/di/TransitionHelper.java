package app.di;

import android.os.Bundle;
import android.view.View;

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
}
