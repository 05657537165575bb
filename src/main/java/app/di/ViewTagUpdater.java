/*
 * Runnable with two modes chosen by mode. Mode 0 stamps or clears tags on an array of views as a
 * TagSpec says. Any other value passes the tracker's current value to every theme callback in a
 * list.
 */
package app.di;

import android.view.View;

import java.util.List;

public final class ViewTagUpdater implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object source;

    /**
     * Mind the argument order: the first argument is the payload and the third is the source.
     */
    public ViewTagUpdater(Object obj, int i, Object obj2) {
        this.mode = i;
        this.payload = obj;
        this.source = obj2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.source;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                TagSpec spec = (TagSpec) obj2;
                View[] viewArr = (View[]) obj;
                // A tag id of -1 skips that step. The show tag gets the current System.nanoTime as
                // a Long, and the hide tag is set to null.
                if (spec.showTag != -1) {
                    for (View view : viewArr) {
                        view.setTag(spec.showTag, Long.valueOf(System.nanoTime()));
                    }
                }
                if (spec.hideTag != -1) {
                    for (View view2 : viewArr) {
                        view2.setTag(spec.hideTag, null);
                    }
                    return;
                }
                return;
            default:
                List<ThemeTrackerCallback> callbacks = (List<ThemeTrackerCallback>) obj2;
                ThemeTracker holder = (ThemeTracker) obj;
                for (ThemeTrackerCallback callback : callbacks) {
                    callback.onColorChanged(holder.value);
                }
                return;
        }
    }
}
