/*
 * Forwards any key event that no view handled to its owner handler, which decides whether it is
 * consumed.
 */
package app.di;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final KeyEventHost.KeyHandler owner;

    public UnhandledKeyListener(KeyEventHost.KeyHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        // The view and event are ignored. Only the owner's answer is returned.
        return owner.handleUnhandled();
    }
}
