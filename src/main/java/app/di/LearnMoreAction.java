/*
 * Runs as a three-argument suspending block that opens a fixed web address with Opener. invoke
 * binds a fresh copy to the given continuation and runs invokeSuspend at once, so the dialog host
 * and view arguments are never used.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.view.View;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class LearnMoreAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Context context;
    public final String url;

    public LearnMoreAction(Context context, String url, Continuation<? super LearnMoreAction> continuation) {
        super(3, (Continuation) continuation);
        this.context = context;
        this.url = url;
    }

    // The dialog button's action as its builders hand it over (no continuation yet: invoke makes one per call)
    public LearnMoreAction(Context context, String url) {
        this(context, url, null);
    }

    /** The action as a sheet's button takes it: the sheet hands itself, the action takes the sheet's dialog host. */
    public final Function3<SimpleSheetDialog, View, Continuation<? super Unit>, Object> asSheetButton() {
        return (sheet, view, continuation) -> invoke(sheet.dialogManager, view, continuation);
    }

    @Override
    public final Object invoke(Object dialogArg, Object viewArg, Object continuationArg) {
        DialogHost dialogHost = (DialogHost) dialogArg;
        View view = (View) viewArg;
        Continuation continuation = (Continuation) continuationArg;
        return new LearnMoreAction(this.context, this.url, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any page is opened.
        ResultKt.throwOnFailure(result);
        Opener.open(this.context, this.url);
        return Unit.INSTANCE;
    }
}
