/*
 * Turns a view click into a coroutine. Each click builds an AccessDeniedClickCoroutine for the
 * held activity and launches it in the scope that ActivityScopeProvider gives for that activity.
 */
package app.di;

import android.view.View;

import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.AccessDeniedClickCoroutine;

public final class AccessDeniedClickListener implements View.OnClickListener {
    /**
     * The same activity supplies both the scope and the coroutine's target.
     */
    public final AccessDeniedActivity activity;

    public AccessDeniedClickListener(final AccessDeniedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final AccessDeniedActivity.Companion companion = AccessDeniedActivity.Companion;
        // Runs the click block in the activity's coroutine scope
        CoroutineLauncher.launch(ActivityScopeProvider.scopeFor(this.activity), null, new AccessDeniedClickCoroutine(this.activity), 3);
    }
}
