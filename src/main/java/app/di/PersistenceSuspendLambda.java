/*
 * Coroutine body that reloads the owner's store when it runs. apply builds a fresh instance
 * through create with the given continuation, then runs invokeSuspend with Unit.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PersistenceSuspendLambda extends SuspendLambda implements Function2 {

  public final ProPurchasePresenter2 owner;

  public PersistenceSuspendLambda(
      ProPurchasePresenter2 owner, Continuation<? super PersistenceSuspendLambda> continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  /**
   * Each call returns a new lambda bound to the same owner, so no state carries over between runs.
   */
  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>)
        (Continuation) new PersistenceSuspendLambda(this.owner, (Continuation) continuation);
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    PersistenceSuspendLambda persistenceSuspendLambda =
        (PersistenceSuspendLambda) (Object) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    return persistenceSuspendLambda.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failed earlier result is rethrown before the reload runs.
    ResultUtils.throwOnFailure(obj);
    this.owner.store.reload();
    return Unit.INSTANCE;
  }
}
