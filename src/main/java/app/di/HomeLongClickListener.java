/*
 * Handles a long press by asking the HomeActivity presenter's state to open settings, and returns
 * true so the press counts as consumed.
 */
package app.di;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final HomeActivity activity;
    public HomeLongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HomeActivity.Companion water = HomeActivity.Companion;
        activity.getPresenter().getState().onOpenSettings();
        return true;
    }
}
