/*
 * Opens an auto-start Intent when a sheet-dialog button is pressed. invoke takes the dialog, the
 * pressed View and a continuation, builds a fresh instance that holds the same Context and that
 * continuation, stores the View on it and runs invokeSuspend at once with Unit. There the Intent
 * from AutoStartHelper, if not null, is started through ActivityLauncher together with the View.
 */
package app.di;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class StartIntentContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final Context context;

    /**
     * Filled only on the per-call instance that invoke creates, before invokeSuspend reads it.
     */
    public View view;

    public StartIntentContinuation(Context context, Continuation<? super StartIntentContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.context = context;
    }

    // The dialog button's action as its builders hand it over (no continuation yet: invoke makes one per call)
    public StartIntentContinuation(Context context) {
        this(context, null);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SimpleSheetDialog sheetDialog = (SimpleSheetDialog) p1;
        View view = (View) p2;
        Continuation continuation = (Continuation) p3;
        StartIntentContinuation suspendLambda = new StartIntentContinuation(this.context,
                continuation);
        suspendLambda.view = view;
        Unit unit = Unit.INSTANCE;
        return suspendLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        View it = this.view;
        Intent autoStartIntent = AutoStartHelper.getAutoStartIntent();
        Intent intent = autoStartIntent;
        if (intent != null) {
            ActivityLauncher.start(this.context, intent, it);
        }
        return Unit.INSTANCE;
    }
}
