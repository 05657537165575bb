/*
 * Adapts purchase button data into a preference click listener. Each click hands the clicked row's
 * item view to the data's onClick function.
 */
package app.di;

import de.Maxr1998.modernpreferences.Preference;
import de.Maxr1998.modernpreferences.PreferencesAdapter;

public final class ViewClickListener implements Preference.OnClickListener {

    public final ActionRunner.PurchaseButtonData buttonData;

    public ViewClickListener(ActionRunner.PurchaseButtonData data) {
        this.buttonData = data;
    }

    @Override
    public final void onClick(PreferencesAdapter.ViewHolder holder) {
        this.buttonData.onClick.invoke(holder.itemView);
    }
}
