package app.di;

import android.view.View;

public final class SettingsToggleListener implements View.OnClickListener {
    public final SettingsPresenter owner;
    public final SettingsPresenter.ReviewRatedItem state;

    public SettingsToggleListener(SettingsPresenter settingsPresenter, SettingsPresenter.ReviewRatedItem settingsState) {
        this.owner = settingsPresenter;
        this.state = settingsState;
    }

    @Override
    public final void onClick(View view) {
        SettingsPresenter settingsPresenter = this.owner;
        SettingsPresenter.ReviewRatedItem settingsState = this.state;
        // Builds a copy of the state with only expanded inverted and every other field carried
        // over unchanged, then hands that copy to the presenter, which puts it in place of the shown one.
        SettingsPresenter.ReviewRatedItem toggledState = new SettingsPresenter.ReviewRatedItem(settingsState.sortIndex, settingsState.authorName, settingsState.reviewText, settingsState.authorIcon, !settingsState.expanded, settingsState.rating, settingsState.filledStar, settingsState.emptyStar);
        settingsPresenter.updateItem(toggledState);
    }
}
