package app.di;

import android.view.View;

public final class SettingsToggleListener implements View.OnClickListener {
    public final SettingsPresenter owner;
    public final SettingsPresenter.SettingsState state;

    public SettingsToggleListener(SettingsPresenter settingsPresenter, SettingsPresenter.SettingsState settingsState) {
        this.owner = settingsPresenter;
        this.state = settingsState;
    }

    @Override
    public final void onClick(View view) {
        SettingsPresenter settingsPresenter = this.owner;
        SettingsPresenter.SettingsState settingsState = this.state;
        // Builds a copy of the state with only expanded inverted and every other field carried
        // over unchanged, then hands that copy to the click router.
        SettingsPresenter.SettingsState toggledState = new SettingsPresenter.SettingsState(settingsState.sortIndex, settingsState.authorName, settingsState.reviewText, settingsState.authorIcon, !settingsState.expanded, settingsState.rating, settingsState.filledStar, settingsState.emptyStar);
        settingsPresenter.clickRouter.routeSettingsOption(toggledState);
    }
}
