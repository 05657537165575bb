/*
 * Click listener that opens an FAQ item's link through the presenter's context.
 */
package app.di;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener {
    public final SettingsPresenter presenter;
    public final SettingsPresenter.FaqItem holder;

    public ValueClickListener(SettingsPresenter settingsPresenter, SettingsPresenter.FaqItem holder) {
        this.presenter = settingsPresenter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = holder.linkLabel;
        // A null linkLabel throws IllegalArgumentException before anything is opened, so the click
        // fails instead of opening nothing.
        if (str == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Opener.open(this.presenter.context, str);
    }

}
