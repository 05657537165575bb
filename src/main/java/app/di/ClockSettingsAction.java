/*
 * A three-argument coroutine lambda that opens the system date settings screen. invoke copies the
 * dialog and view into a fresh instance, whose invokeSuspend fires the intent through
 * ActivityLauncher using the dialog's context and the view.
 */
package app.di;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.content.Intent;
import android.view.View;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ClockSettingsAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public BaseDialog dialog;
    public View view;

    public ClockSettingsAction(Continuation<? super ClockSettingsAction> resultCallback4) {
        // Arity 3 matches the three parameters that invoke receives.
        super(3, (Continuation) resultCallback4);
    }

    /** The button's action as AnalyticsRequestHandler builds it (a fresh start). */
    public ClockSettingsAction() {
        this(null);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BaseDialog dialog = (BaseDialog) p1;
        View view = (View) p2;
        Continuation resultCallback4 = (Continuation) p3;
        // A new instance per call keeps each invocation's dialog and view separate from any other
        // call's.
        ClockSettingsAction action = new ClockSettingsAction(resultCallback4);
        action.dialog = dialog;
        action.view = view;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the resumed value is a failure; the Unit.INSTANCE passed from invoke
        // passes straight through.
        ResultKt.throwOnFailure(result);
        BaseDialog dialog = this.dialog;
        View view = this.view;
        Intent intent = new Intent("android.settings.DATE_SETTINGS");
        ActivityLauncher.launch(dialog.context, intent, view);
        return Unit.INSTANCE;
    }
}
