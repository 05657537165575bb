package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

/**
 * @noinspection All
 */
@SuppressWarnings("ALL")
public final class ContextCheckLambda extends SuspendLambda2 implements Function2 {
    public final Context context;

    public ContextCheckLambda(Context context, Continuation<? super ContextCheckLambda> completion) {
        // Assigns the captured context before the super call, so the field is set before any
        // superclass setup runs.
        this.context = context;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start of the coroutine gets a fresh instance carrying the same context, since a
        // suspend lambda object holds per-run state.
        return (Continuation<Unit>) (Continuation) new ContextCheckLambda(this.context, (Continuation<? super ContextCheckLambda>) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextCheckLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; otherwise the permission check runs with
        // no suspension point.
        ResultUtils.throwOnFailure(obj);
        // A status of 0 means the check succeeded
        return Boolean.valueOf(PermissionChecker2.instance.checkStatus(this.context, ResultCodes.requiredCode) == 0);
    }
}
