/*
 * Opens a download link for a clicked view through LauncherHomeController.
 */
package app.di;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.view.View;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ViewClickContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LauncherHomeController handler;
    public View view;

    public ViewClickContinuation(LauncherHomeController launcherHomeController,
            Continuation<? super ViewClickContinuation> resultCallback4) {
        super(3, (Continuation) resultCallback4);
        this.handler = launcherHomeController;
    }

    @Override // app.di.SuspendLambdaContinuation
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance bound to the clicked view, which is the second
        // argument; the first is unused. It runs that instance at once, so no view is shared
        // between clicks.
        View clickedView = (View) obj2;
        Continuation resultCallback4 = (Continuation) obj3;
        ViewClickContinuation continuation = new ViewClickContinuation(this.handler, resultCallback4);
        continuation.view = clickedView;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is thrown before the link is opened.
        ResultKt.throwOnFailure(obj);
        this.handler.openDownloadLink(this.view);
        return Unit.INSTANCE;
    }
}
