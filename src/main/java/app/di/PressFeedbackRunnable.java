/*
 * Plays one press effect centred on a view: the background's hotspot is moved to the middle, for
 * example (100, 50) for a 200 by 100 view, then the view is pressed and released at once.
 */
package app.di;

import android.view.View;

public final class PressFeedbackRunnable implements Runnable {

    public final View view;

    public PressFeedbackRunnable(View target) {
        this.view = target;
    }

    @Override
    public void run() {
        View target = this.view;
        target.getBackground().setHotspot(
                target.getWidth() / 2.0F,
                target.getHeight() / 2.0F);
        target.setPressed(true);
        target.setPressed(false);
    }
}
