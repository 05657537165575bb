/*
 * Three-argument suspend lambda used for a change-settings dialog. Each invoke ignores the sheet
 * and view arguments, creates a fresh instance bound to the same dialog and context, and runs its
 * body at once. The body configures the dialog with a BatteryDialogLambda, which fills in the
 * selection sheet.
 */
package app.di;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ChangeSettingsAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final Context context;
   public final DialogHost dialog;

   public ChangeSettingsAction(DialogHost dialog, Context context, Continuation<? super ChangeSettingsAction> continuation) {
      super(3, (Continuation)continuation);
      this.dialog = dialog;
      this.context = context;
   }

   // The dialog button's action as its builders hand it over (no continuation yet: invoke makes one per call)
   public ChangeSettingsAction(DialogHost dialog, Context context) {
      this(dialog, context, null);
   }

   @Override
   public final Object invoke(Object sheet, Object view, Object continuation) {
      return (new ChangeSettingsAction(this.dialog, this.context, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried by the resumed result before any dialog work begins.
      ResultKt.throwOnFailure(result);
      Context context = this.context;
      DialogHost dialog = this.dialog;
      dialog.launch(new BatteryDialogLambda(dialog, context));
      return Unit.INSTANCE;
   }
}
