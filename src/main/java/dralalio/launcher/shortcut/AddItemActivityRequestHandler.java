package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.view.View;

import app.di.BuildersKt;
import app.di.CoroutineScope3;
import app.di.Function3;
import app.di.LazyValue;
import app.di.PinItemCoroutine;
import app.di.PinShortcutCoroutine;
import app.di.ResultCallback4;
import app.di.ResultHelper;
import app.di.SuspendLambda;
import app.di.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.util.SwitchCaseException;

public final class AddItemActivityRequestHandler extends SuspendLambda implements Function3 {
   public final AddItemActivity activity;

   public AddItemActivityRequestHandler(AddItemActivity activity, ResultCallback4<? super AddItemActivityRequestHandler> continuation) {
      super(3, (ResultCallback4) continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object dialogArg, Object viewArg, Object continuationArg) {
      SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
      View view = (View) viewArg;
      ResultCallback4 continuation = (ResultCallback4) continuationArg;
      return new AddItemActivityRequestHandler(this.activity, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultHelper.throwOnFailure(result);
      AddItemActivity activity = this.activity;
      LauncherApps.PinItemRequest request = activity.pinItemRequest;
      int requestType = request.getRequestType();
      LazyValue scope = activity.lazyProvider12;
      switch (requestType) {
      case 1:
         BuildersKt.launch((CoroutineScope3) scope.getValue(), null, new PinShortcutCoroutine(activity, null), 3);
         break;
      case 2:
         activity.isFirstLaunch = false;
         activity.extras = new Bundle();
         BuildersKt.launch((CoroutineScope3) scope.getValue(), null, new PinItemCoroutine(activity, null), 3);
         break;
      default:
         throw new SwitchCaseException(activity.pinItemRequest.getRequestType());
      }

      return Unit.INSTANCE;
   }
}
