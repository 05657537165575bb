/*
 * Click listener that first tells the launcher screen a button was clicked and then shows the
 * resize dialog.
 */
package app.di;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final LauncherScreen handler;
    public final ResizeDialog owner;

    public ButtonClickListener(LauncherScreen launcherScreen, ResizeDialog dialog) {
        this.handler = launcherScreen;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The handler runs before the dialog appears.
        this.handler.onButtonClick();
        this.owner.show();
    }
}
