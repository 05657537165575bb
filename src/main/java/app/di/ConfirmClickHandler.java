package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * A dialog button's click action (suspend (dialog, view) -> Unit) that runs the confirmed action,
 * e.g. the privacy note's okay button, which then switches the web suggestion engine.
 */
public final class ConfirmClickHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function0<Unit> onConfirm;

    public ConfirmClickHandler(Function0<Unit> onConfirm, Continuation<? super ConfirmClickHandler> continuation) {
        super(3, (Continuation) continuation);
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        return new ConfirmClickHandler(this.onConfirm, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
