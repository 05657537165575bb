/*
 * A suspend lambda that takes a dialog, a view and a continuation, and asks the DataRepository to
 * show auto-restore options for the stored HomePresenter. invoke ignores the dialog and view. It
 * builds a fresh instance bound to the supplied continuation before running the body, so one
 * lambda object can be invoked repeatedly. invokeSuspend returns Unit directly without suspending.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import android.view.View;
import dralalio.launcher.dialog.SimpleSheetDialog;
import app.DataRepository;

public final class PopupLaunchContinuation extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    public final DataRepository scope;
    public final app.HomePresenter launcher;

    public PopupLaunchContinuation(DataRepository scope,
            app.HomePresenter launcher,
            Continuation<? super PopupLaunchContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.scope = scope;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object dialogArg, Object viewArg, Object continuationArg) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
        View view = (View) viewArg;
        Continuation continuation = (Continuation) continuationArg;
        // Each call gets its own instance tied to the caller's continuation, and this instance's
        // fields are shared with it.
        PopupLaunchContinuation next =
                new PopupLaunchContinuation(this.scope,
                        this.launcher,
                        continuation);
        return next.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the result carries a failure; the call from invoke passes Unit, which
        // is not a failure.
        ResultKt.throwOnFailure(result);
        this.scope.showAutoRestoreOptions(this.launcher);
        return Unit.INSTANCE;
    }
}
