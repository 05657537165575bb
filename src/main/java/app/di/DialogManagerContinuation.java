/*
 * Continuation that, on each resume, stores the incoming value and sets the top bit of its flags.
 * It then re-enters the manager's awaitResult with null arguments and itself as the continuation.
 */
package app.di;

import kotlin.coroutines.Continuation;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class DialogManagerContinuation extends ContinuationImpl2 {

  public int resumeFlags;
  public Object result;
  public final DialogManagerImpl manager;

  public DialogManagerContinuation(DialogManagerImpl manager, Continuation<? super DialogManagerContinuation> continuation) {
    super((Continuation) continuation);
    this.manager = manager;
  }
  @Override
  public final Object invokeSuspend(Object p0) {
    this.result = p0;
    this.resumeFlags |= Integer.MIN_VALUE;
    return this.manager.awaitResult(null, null, this);
  }
}
