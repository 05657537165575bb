package app.di;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ClockSettingsAction extends SuspendLambda implements Function3 {
    public BaseDialog dialog;
    public View view;

    public ClockSettingsAction(ResultCallback4<? super ClockSettingsAction> resultCallback4) {
        super(3, (ResultCallback4) resultCallback4);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BaseDialog dialog = (BaseDialog) p1;
        View view = (View) p2;
        ResultCallback4 resultCallback4 = (ResultCallback4) p3;
        ClockSettingsAction action = new ClockSettingsAction(resultCallback4);
        action.dialog = dialog;
        action.view = view;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SimpleSheetDialog dialog = this.dialog;
        View view = this.view;
        Intent intent = new Intent("android.settings.DATE_SETTINGS");
        ActivityStarter.start(dialog.context, intent, view);
        return Unit.INSTANCE;
    }
}
