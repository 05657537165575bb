/*
 * Suspend callback that takes a sheet dialog, a view and a continuation and acts on the activity's
 * pending LauncherApps.PinItemRequest. Its work depends on the request type. Type 1 (a shortcut)
 * launches pinShortcut. Type 2 (an app widget) first clears isFirstLaunch and resets extras, then
 * launches pinItemCoroutine. Both run in the scope held by lazyProvider12, and any other type
 * throws SwitchCaseException. It returns Unit at once without waiting for the launched job.
 */
package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.view.View;

import app.di.PinItemCoroutineKt;
import app.di.PinShortcutCoroutineKt;

import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.util.SwitchCaseException;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AddItemActivityRequestHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final AddItemActivity activity;

   public AddItemActivityRequestHandler(AddItemActivity activity, Continuation<? super AddItemActivityRequestHandler> continuation) {
      super(3, (Continuation) continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object dialogArg, Object viewArg, Object continuationArg) {
      SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
      View view = (View) viewArg;
      Continuation continuation = (Continuation) continuationArg;
      // Each call builds a fresh instance bound to the same activity, so continuation state is
      // never shared between calls. Passing Unit as the result lets throwOnFailure pass.
      return new AddItemActivityRequestHandler(this.activity, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AddItemActivity activity = this.activity;
      LauncherApps.PinItemRequest request = activity.pinItemRequest;
      int requestType = request.getRequestType();
      Lazy scope = activity.lazyProvider12;
      // The type is read once before branching; lazyProvider12 is resolved only inside a branch,
      // through getValue.
      switch (requestType) {
      case 1:
         BuildersKt.launch((CoroutineScope) scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               (coroutineScope, c) -> PinShortcutCoroutineKt.pinShortcut(activity, c));
         break;
      case 2:
         // This must happen before the launch so that AddItemActivityFinishHandler no longer
         // finishes the activity once the widget flow has started.
         activity.isFirstLaunch = false;
         activity.extras = new Bundle();
         BuildersKt.launch((CoroutineScope) scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               (coroutineScope, c) -> PinItemCoroutineKt.pinItemCoroutine(activity, c));
         break;
      default:
         // The type is read again from the request only to report it in the exception.
         throw new SwitchCaseException(activity.pinItemRequest.getRequestType());
      }

      return Unit.INSTANCE;
   }
}
