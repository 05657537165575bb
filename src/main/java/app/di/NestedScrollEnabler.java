package app.di;

import android.view.View;

/**
 * Re-enables nested scrolling on a view when run.
 */
public final class NestedScrollEnabler implements Runnable {
    public final View view;

    @Override
    public final void run() {
        view.setNestedScrollingEnabled(true);
    }

    public NestedScrollEnabler(View view) {
        this.view = view;
    }
}
