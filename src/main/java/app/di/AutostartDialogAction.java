/*
 * Two-argument callback that only casts its view and checked arguments, then asks the dialog host
 * to load a view model. That model is built from the autostart button string and a continuation
 * holding the stored context.
 */
package app.di;

import dralalio.launcher.dialog.DialogHost;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import dralalio.launcher.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AutostartDialogAction extends Lambda implements Function2 {
    public final DialogHost dialog;
    public final Context context;

    public AutostartDialogAction(DialogHost dialog, Context context) {
        super(2);
        this.dialog = dialog;
        this.context = context;
    }

    @Override // app.di.Function2
    public final Object invoke(Object view, Object checked) {
        View clickedView = (View) view;
        ((Boolean) checked).booleanValue();
        StartIntentContinuation viewContext = new StartIntentContinuation(this.context, null);
        DialogEnableSettingLambda element = new DialogEnableSettingLambda(R.string.dialog_notifications_broken_button_autostart, viewContext);
        // The first argument to loadViewModel is null, and the callback returns Unit whatever the
        // arguments were.
        this.dialog.loadViewModel(null, element);
        return Unit.INSTANCE;
    }
}
