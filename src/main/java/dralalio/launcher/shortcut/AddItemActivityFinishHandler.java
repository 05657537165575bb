/*
 * Two-argument callback that takes a sheet dialog and its target, uses neither, and finishes the
 * stored AddItemActivity only while its isFirstLaunch flag is still true; it always returns Unit.
 */
package dralalio.launcher.shortcut;

import app.di.DialogTarget;

import dralalio.launcher.dialog.SimpleSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddItemActivityFinishHandler extends Lambda implements Function2 {
   public final AddItemActivity activity;

   public AddItemActivityFinishHandler(AddItemActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object dialogArg, Object targetArg) {
      // The casts still run although the values are unused, so arguments of other types throw
      // ClassCastException.
      SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
      DialogTarget target = (DialogTarget) targetArg;
      AddItemActivity activity = this.activity;
      // AddItemActivityRequestHandler clears this flag for type-2 requests, so the activity then
      // stays open.
      if (activity.isFirstLaunch) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }
}
