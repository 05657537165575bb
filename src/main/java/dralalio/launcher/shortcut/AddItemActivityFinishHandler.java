package dralalio.launcher.shortcut;

import app.di.DialogTarget;
import app.di.Function2;
import app.di.LambdaBase;
import app.di.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class AddItemActivityFinishHandler extends LambdaBase implements Function2 {
   public final AddItemActivity activity;

   public AddItemActivityFinishHandler(AddItemActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object dialogArg, Object targetArg) {
      SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
      DialogTarget target = (DialogTarget) targetArg;
      AddItemActivity activity = this.activity;
      if (activity.isFirstLaunch) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }
}
