/*
 * Fills in a DialogBuilder for an enable-setting sheet. It sets the content from the stored
 * resource id and adds the enable-setting layout, bound through DialogSettings.contentBinder. It
 * then attaches an okay button that runs the stored suspend callback and clears the custom view.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DialogEnableSettingLambda extends Lambda implements Function1 {
    public final Function3<SimpleSheetDialog, View, Continuation<? super Unit>, Object> callback;
    /**
     * Despite its name, this value is passed to setContentRes, so it must be a valid resource id.
     */
    public final int mode;

    public DialogEnableSettingLambda(int i, Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ? extends Object> function3) {
        super(1);
        this.mode = i;
        // The cast drops the wildcard bounds so the callback fits the field's exact Function3
        // type.
        this.callback = (Function3) function3;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setContentRes(this.mode);
        dialogBuilder.addButtonRes(R.layout.dialog_content_enable_setting, DialogSettings.contentBinder);
        DialogBuilder.ExplanationDialogHelper.setPositiveButton$default(dialogBuilder, R.string.button_okay, false, false, false, this.callback, 30);
        dialogBuilder.setCustomView(null);
        return Unit.INSTANCE;
    }
}
