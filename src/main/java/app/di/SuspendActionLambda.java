/*
 * Coroutine body that, when run, initializes the layout of the presenter's title view. It follows
 * the suspend-lambda pattern. create builds a fresh instance bound to the same presenter and the
 * given continuation, and apply chains create with invokeSuspend.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    public SuspendActionLambda(ProPurchasePresenter2 scope, ResultCallback4<? super SuspendActionLambda> completion) {
        super(2, (ResultCallback4) completion);
        this.scope = scope;
    }

    public final ProPurchasePresenter2 scope;

    @Override public final ResultCallback4<Unit> create(Object value, ResultCallback4<?> completion) {
        return (ResultCallback4<Unit>) (ResultCallback4) new SuspendActionLambda(this.scope, (ResultCallback4) completion);
    }

    @Override public final Object apply(Object p1, Object p2) {
        // The scope argument is only cast and passed to create, and invokeSuspend is started with
        // Unit as its first result.
        return ((SuspendActionLambda) (Object) (this.create(p1, ((Continuation) p2)))).invokeSuspend(Unit.INSTANCE);
    }


    @Override public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, so initLayout runs only on success.
        ResultKt.throwOnFailure(result);
        scope.titleView.initLayout();
        return Unit.INSTANCE;
    }
}
