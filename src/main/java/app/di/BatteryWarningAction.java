/*
 * Two-argument callback that, when called with a view and a boolean, loads a dialog button into
 * the stored dialog host. The button uses the battery string as its label and carries an action
 * that opens battery settings with the stored context.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import dralalio.launcher.dialog.DialogHost;

public final class BatteryWarningAction extends Lambda implements Function2 {
    public final dralalio.launcher.dialog.DialogHost dialog;
    public final Context context;

    public BatteryWarningAction(dralalio.launcher.dialog.DialogHost dialog, Context context) {
        // Arity 2 matches invoke(Object, Object), which is the only entry point.
        super(2);
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        ((Boolean) p2).booleanValue();

        OpenBatterySettingsAction lambda
                = new OpenBatterySettingsAction(this.context, null);
        DialogEnableSettingLambda button
                = new DialogEnableSettingLambda(dralalio.launcher.R.string.dialog_notifications_broken_button_battery, lambda);
        // Only the button is handed over; the first argument to loadViewModel is null.
        dialog.loadViewModel(null, button);
        return Unit.INSTANCE;
    }
}
