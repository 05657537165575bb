/*
 * Runnable that picks one action by actionId and casts payload to the type that action expects.
 * Action 0 refreshes an activity's options menu, action 2 advances a SettingsState's state field,
 * and any unlisted id starts a StartCallback.
 */
package app.di;

import androidx.activity.ComponentActivity;

public final class ActionRunnable2 implements Runnable {
    public final int actionId;
    public final Object payload;

    public ActionRunnable2(int i, Object obj) {
        this.actionId = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                ((ComponentActivity) this.payload).invalidateOptionsMenu();
                return;
            case 1:
                throw null;
            case 2:
                SettingsState scrollbarController = (SettingsState) this.payload;
                // State 2 moves to 3 and polls the scroll; any other state, for example 0 or 3,
                // resets to 1 without polling.
                if (scrollbarController.state == 2) {
                    scrollbarController.state = 3;
                    scrollbarController.pollScroll();
                    return;
                } else {
                    scrollbarController.state = 1;
                    return;
                }
            default:
                ((StartCallback) this.payload).start();
                return;
        }
    }
}
