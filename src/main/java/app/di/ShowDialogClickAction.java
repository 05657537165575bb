/*
 * Click callback that opens the icon assistant dialog through the repository's dialog host,
 * whichever view was clicked.
 */
package app.di;

import android.view.View;

import app.DataRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shared.LambdaBase;

import dralalio.launcher.dialog.DialogHost;

public final class ShowDialogClickAction extends LambdaBase implements Function1 {
    public final DataRepository launcher;

    public ShowDialogClickAction(DataRepository launcher) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails here with a ClassCastException.
        View view = (View) obj;
        DialogType dialogType = DialogType.ICON_ASSISTANT;
        DialogHost.DialogHostKt.createViewModelFor(this.launcher.dialogHost, dialogType);
        // Unit is returned because a Kotlin Function1 must return an object even when there is no
        // result.
        return Unit.INSTANCE;
    }
}
