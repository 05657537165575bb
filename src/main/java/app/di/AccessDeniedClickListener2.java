/*
 * Handles clicks on the access-denied screen: each click starts a new AccessDeniedClickCoroutine
 * for the stored activity, launched in the coroutine scope that ActivityScopeProvider returns for
 * that same activity.
 */
package app.di;

import android.view.View;

import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.AccessDeniedClickCoroutine;
import kotlinx.coroutines.BuildersKt;

public final class AccessDeniedClickListener2 implements View.OnClickListener {
    public final AccessDeniedActivity activity;

    public AccessDeniedClickListener2(AccessDeniedActivity accessDeniedActivity) {
        this.activity = accessDeniedActivity;
    }

    @Override
    public final void onClick(View view) {
        AccessDeniedActivity.Companion companion = AccessDeniedActivity.Companion;
        AccessDeniedActivity accessDeniedActivity = this.activity;
        // A new coroutine object is built on every click, so repeated taps each launch their own
        // run.
        CoroutineLauncher.launch(ActivityScopeProvider.scopeFor(accessDeniedActivity), null, new AccessDeniedClickCoroutine(accessDeniedActivity), 3);
    }
}
