package app.di;

import android.content.Context;

import dralalio.launcher.dialog.BaseDialog;

/**
 * What a settings page needs to open a selection sheet of its own (the font picker): the context
 * it is shown in and the dialog manager and colours every sheet is built with.
 */
public final class DialogFactoryImpl {
    public final Context context;
    public final BaseDialog.DialogPayload payload;

    public DialogFactoryImpl(Context context, BaseDialog.DialogPayload payload) {
        this.context = context;
        this.payload = payload;
    }
}
