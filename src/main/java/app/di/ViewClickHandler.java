/*
 * Three-argument suspend lambda that opens the network settings through its owner's connectivity.
 * It rethrows any failure passed into invokeSuspend first.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ViewClickHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ErrorHandler owner;

    public ViewClickHandler(ErrorHandler owner, Continuation<? super ViewClickHandler> resultCallback4) {
        super(3, (Continuation) resultCallback4);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.owner.connectivity.openNetworkSettings();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dialog, Object anchor, Object continuation) {
        // Each call builds a new instance bound to the given continuation and runs it at once; the
        // dialog and anchor arguments are ignored.
        return new ViewClickHandler(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
