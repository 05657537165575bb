/*
 * Dialog click handler that ignores which button was pressed. It saves the preference's current
 * selection and then asks the preference to rebind.
 */
package app.di;

import android.content.DialogInterface;

import de.Maxr1998.modernpreferences.preferences.choice.AbstractChoiceDialogPreference;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final AbstractChoiceDialogPreference preference;

    public ChoiceDialogClickListener(AbstractChoiceDialogPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AbstractChoiceDialogPreference preference = this.preference;
        preference.persistSelection();
        preference.requestRebind();
    }
}
