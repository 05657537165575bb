package app.di;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * ManagePresenter's button when the account could not be refreshed because the device's clock is
 * wrong (the error's code 2): opens the system's date and time settings.
 */
public final class OpenClockSettingsClickListener implements View.OnClickListener {
    public final ManagePresenter presenter;

    public OpenClockSettingsClickListener(ManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.startActivity(presenter.activity, new Intent(Settings.ACTION_DATE_SETTINGS), view);
    }
}
