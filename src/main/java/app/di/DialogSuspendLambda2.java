/*
 * Suspend callback that ignores the dialog and view it receives and only runs the stored
 * completion function, returning Unit.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DialogSuspendLambda2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final Function0<Unit> dialogContainer;

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      SimpleSheetDialog dialog = (SimpleSheetDialog) p1;
      View view = (View) p2;
      Continuation continuation = (Continuation) p3;
      // Each call builds a fresh instance bound to the given continuation and runs its body right
      // away.
      return new DialogSuspendLambda2(this.dialogContainer, continuation).invokeSuspend(Unit.INSTANCE);
   }

   public DialogSuspendLambda2(
      Function0<Unit> completion,
      Continuation<? super DialogSuspendLambda2> continuation
   ) {
      super(3, (Continuation) continuation);
      this.dialogContainer = completion;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the resumed result carries a failure, so the callback only runs on success.
      ResultKt.throwOnFailure($result);
      Function0<Unit> function0;
      function0 = dialogContainer;
      function0.invoke();
      return Unit.INSTANCE;
   }
}
