/*
 * Continuation that carries a DialogContentHost across a suspension; when resumed it records the
 * result, marks label and calls the host's showSuspended again with itself.
 */
package app.di;

import kotlin.coroutines.Continuation;

import dralalio.launcher.dialog.DialogContentHost;

public final class DialogContinuation extends BaseContinuation {
  public DialogContinuation(final DialogContentHost dialog, final Continuation<? super
      DialogContinuation> completion) {
    super((Continuation) completion);
    this.dialog = dialog;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Sets only the sign bit and leaves the lower bits of label as they were.
    this.label |= Integer.MIN_VALUE;
    return this.dialog.showSuspended(null, this);
  }

  public int label;

  public Object result;

  public final DialogContentHost dialog;

  public DialogContentHost.DialogBuilder companion;
}
