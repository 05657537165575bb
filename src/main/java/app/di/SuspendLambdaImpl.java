/*
 * A small state machine that runs a two-argument block once, passing the receiver and this
 * continuation. State 0 invokes the block and returns its result. State 1 handles one more resume,
 * and any call after that throws.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SuspendLambdaImpl extends ContinuationImpl2 {
  public int state;

  public final Function2 block;

  public final Object receiver;

  public SuspendLambdaImpl(
    Continuation completion,
    CoroutineContext completionContext,
    Function2 block,
    Object receiver
  ) {
    super(completion, completionContext);

    this.block = block;
    this.receiver = receiver;
  }

  @Override
  public Object invokeSuspend(Object result) {
    switch (this.state) {
      case 0:
        // The state moves forward before the block runs, so a resume made during or after the
        // block lands in case 1.
        this.state = 1;
        SuspendCancellableCoroutine.throwOnFailure(result);
        final Function2 block = this.block;
        ArityChecks.checkArity(2, block);
        result = block.apply(this.receiver, this);
        break;
      case 1:
        this.state = 2;
        SuspendCancellableCoroutine.throwOnFailure(result);
        break;
      default:
        throw new IllegalStateException("This coroutine had already completed".toString());
    }
    return result;
  }
}
