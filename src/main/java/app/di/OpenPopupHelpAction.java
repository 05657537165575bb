/*
 * Click callback for the selection sheet that opens the pop-ups help article using the dialog's
 * context.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import dralalio.launcher.dialog.SelectionSheet;

public final class OpenPopupHelpAction extends Lambda implements Function1 {
    public OpenPopupHelpAction(SelectionSheet<Object>.Builder dialog) {
        super(1);
        this.dialog = dialog;
    }

    public final SelectionSheet<Object>.Builder dialog;

    /**
     * The clicked view is cast but not used, and the call always returns Unit.
     */
    @Override public final Object invoke(Object p1) {
        View it = (View) p1;

        Opener.open(dialog.context, "https://help.app.example/article/115-pop-ups");
        return Unit.INSTANCE;
    }
}
