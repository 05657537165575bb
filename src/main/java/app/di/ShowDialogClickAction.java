package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import dralalio.launcher.dialog.DialogHost;

public final class ShowDialogClickAction extends Lambda implements Function1 {
    public final IconAssistantController launcher;

    public ShowDialogClickAction(IconAssistantController launcher) {
        super(1);
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        DialogType dialogType = DialogType.ICON_ASSISTANT;
        DialogHost.DialogHostKt.createViewModelFor(this.launcher.dialogHost, dialogType);
        return Unit.INSTANCE;
    }
}
