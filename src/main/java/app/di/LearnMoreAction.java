/*
 * Runs as a three-argument suspending block that opens a fixed web address with Opener. invoke
 * binds a fresh copy to the given continuation and runs invokeSuspend at once, so the dialog host
 * and view arguments are never used.
 */
package app.di;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.view.View;

import dralalio.launcher.dialog.DialogHost;

public final class LearnMoreAction extends SuspendBlock implements Function3 {
    public final Context context;
    public final String url;

    public LearnMoreAction(Context context, String url, Resumable<? super LearnMoreAction> continuation) {
        super(3, (Resumable) continuation);
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object invoke(Object dialogArg, Object viewArg, Object continuationArg) {
        DialogHost dialogHost = (DialogHost) dialogArg;
        View view = (View) viewArg;
        Resumable continuation = (Resumable) continuationArg;
        return new LearnMoreAction(this.context, this.url, continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any page is opened.
        ResultKt.throwOnFailure(result);
        Opener.open(this.context, this.url);
        return UnitValue.INSTANCE;
    }
}
