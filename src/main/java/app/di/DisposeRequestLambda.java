/*
 * Coroutine body that tears down the request manager's current delegate. create makes a fresh
 * instance bound to the same manager, and invoke runs that instance at once with Unit.
 * invokeSuspend calls cancel(null) on the delegate and passes its observers to
 * Ic9SKftOEYf0WTmJSNbv. It then sets currentDelegate to null.
 */
package app.di;

import coil.request.ViewTargetRequestDelegate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@SuspendMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class DisposeRequestLambda extends SuspendLambda implements Function2 {
  public final RequestManager manager;

  public DisposeRequestLambda(RequestManager requestManager, Continuation<? super DisposeRequestLambda> continuation) {
    super(2, (Continuation) continuation);
    this.manager = requestManager;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    // Each coroutine start gets its own instance; only the manager reference is shared.
    return (Continuation<Unit>) (Continuation) new DisposeRequestLambda(this.manager, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((DisposeRequestLambda) (Object) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the previous step's result is a failure.
    ResultUtils.throwOnFailure(result);
    RequestManager requestManager = this.manager;
    ViewTargetRequestDelegate delegate = requestManager.currentDelegate;
    // When there is no delegate, only the final null assignment runs.
    if(delegate != null) {
      delegate.uL4FzPpULwjF5Ozifng4ri.cancel(null);
      LifecycleObserver target = delegate.RkBAg5HNH83zp2kVlkXowc;
      // The target is passed on only when it is a DefaultLifecycleObserver; the delegate itself is
      // passed in either case.
      if(target instanceof DefaultLifecycleObserver) {
        delegate.zqpBpvOL24ox0npjZH.Ic9SKftOEYf0WTmJSNbv(((DefaultLifecycleObserver)target));
      }

      delegate.zqpBpvOL24ox0npjZH.Ic9SKftOEYf0WTmJSNbv(delegate);
    }

    // This runs whether or not a delegate was present, so running it again does only this step.
    requestManager.currentDelegate = null;
    return Unit.INSTANCE;
  }
}
