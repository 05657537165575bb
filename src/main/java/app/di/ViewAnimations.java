/*
 * Schedules a runnable on a view's next animation frame after a delay.
 */
package app.di;

import android.view.View;

public final class ViewAnimations {

    public static final void postDelayed(View view, Runnable runnable, long delayMillis) {
        view.postOnAnimationDelayed(runnable, delayMillis);
    }
}
