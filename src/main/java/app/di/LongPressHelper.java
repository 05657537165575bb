/*
 * The widget host view's own long press: app widgets take the touches, so the host arms a
 * delayed check on ACTION_DOWN and calls its long-click listener once the touch has been held for
 * the system's long-press timeout without being cancelled.
 */
package app.di;

import android.view.View;
import android.view.ViewConfiguration;

public final class LongPressHelper {
    public final View view;
    public final View.OnLongClickListener listener;
    public final long longPressTimeout;
    public boolean hasPerformedLongPress;
    public CheckForLongPress pendingCheckForLongPress;

    public LongPressHelper(View view, View.OnLongClickListener listener) {
        this.view = view;
        this.listener = listener;
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    // Drops a pending check and forgets a long press already performed.
    public final void cancelLongPress() {
        this.hasPerformedLongPress = false;
        if (this.pendingCheckForLongPress != null) {
            this.view.removeCallbacks(this.pendingCheckForLongPress);
            this.pendingCheckForLongPress = null;
        }
    }

    public final class CheckForLongPress implements Runnable {
        @Override
        public final void run() {
            // Only a view still attached and focused performs the long press, and only once.
            if (view.getParent() != null && view.hasWindowFocus() && !hasPerformedLongPress) {
                boolean handled = listener != null ? listener.onLongClick(view) : view.performLongClick();
                if (handled) {
                    view.setPressed(false);
                    hasPerformedLongPress = true;
                }
            }
        }
    }
}
