package app.di;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

public final class ViewClickListener implements PreferenceItem.ClickListener {

    public final ActionRunner.PurchaseButtonData buttonData;

    public ViewClickListener(ActionRunner.PurchaseButtonData data) {
        this.buttonData = data;
    }

    @Override
    public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
        this.buttonData.onClick.accept(holder.mjVigpvHYAOwNbUld);
    }
}
