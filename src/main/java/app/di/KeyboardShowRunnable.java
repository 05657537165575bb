/*
 * Picks one of two actions by actionId. With 0, it shows the soft keyboard for the target View.
 * With any other value, it calls dequeueAndCheckForCompletion on the target as a
 * SystemAlarmDispatcher.
 */
package app.di;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardShowRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public KeyboardShowRunnable(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target's type must match the chosen branch, or its cast fails.
        switch (this.actionId) {
            case 0:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            default:
                androidx.work.impl.background.systemalarm.SystemAlarmDispatcher.dequeueAndCheckForCompletion((androidx.work.impl.background.systemalarm.SystemAlarmDispatcher) this.target);
                return;
        }
    }
}
