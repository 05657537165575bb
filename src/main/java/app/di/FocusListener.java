/*
 * Copies a view's focus state into a shared input state. When focus is lost, it also resets the
 * active and suppressed flags.
 */
package app.di;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final InputFocusState target;

    public FocusListener(InputFocusState target) {
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        InputFocusState state = this.target;
        state.hasFocus = z;
        // Observers are notified while active still has its old value. The reset below happens
        // only after that.
        state.notifyChanged();
        if (!z) {
            state.setActive(false);
            state.suppressed = false;
        }
    }
}
