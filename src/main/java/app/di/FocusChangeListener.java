/*
 * On every focus event, reapplies the owner's current focus, whichever view changed and whether
 * focus was gained or lost.
 */
package app.di;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final FocusHandler owner;

    public FocusChangeListener(FocusHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.owner.applyFocus(this.owner.currentFocus());
    }
}
