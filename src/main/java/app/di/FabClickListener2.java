/*
 * Click listener that forwards a floating action button tap to the home presenter's current state,
 * passing the activity's fab view.
 */
package app.di;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;
import app.HomePresenter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabClickListener2 implements View.OnClickListener {
    public final HomeActivity activity;

    public FabClickListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity.Companion companion = HomeActivity.Companion;
        HomeActivity activity = this.activity;
        // Taps arriving after the activity is destroyed are dropped without reaching the
        // presenter.
        if (activity.isDestroyed()) {
            return;
        }
        HomePresenter state = activity.getPresenter();
        FloatingActionButton fab = activity.fab;
        if (fab == null) {
            fab = null;
        }
        state.getState().onFabClick(fab);
    }
}
