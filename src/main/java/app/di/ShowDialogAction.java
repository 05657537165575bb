/*
 * A one-argument callback that, given a View, marks the dialog as handled and asks DialogHost to
 * toggle the selection defaults for the builder's sheet in the repository's activity; it always
 * returns Unit.
 */
package app.di;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shared.LambdaBase;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.SelectionSheet;

public final class ShowDialogAction extends LambdaBase implements Function1 {

    public final DialogOwner dialog;

    public final SelectionSheet<Long>.Builder host;

    public final CalendarRepository options;

    public ShowDialogAction(DialogOwner dialog, SelectionSheet<Long>.Builder builder, final CalendarRepository options2) {
        // Arity 1 matches Function1 and the single View that invoke receives.
        super(1);
        this.dialog = dialog;
        this.host = builder;
        this.options = options2;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        dialog.handled = true;
        DialogHost.Companion.toggleSelectionDefaults(options.activity, this.host.sheet, false, null, 4);
        return Unit.INSTANCE;
    }
}
