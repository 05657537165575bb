/*
 * Fills a selection sheet builder for the change-settings dialog. It sets the title, then adds two
 * items: index 0 for battery and index 1 for autostart. Each item carries an action bound to the
 * same dialog and context. The argument must be a SelectionSheet.Builder, because invoke casts it.
 */
package app.di;

import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogHost;
import kotlin.Unit;

public final class BatteryDialogLambda extends Lambda implements Function1 {
   public final Context context;
   public final DialogHost dialog;

   public BatteryDialogLambda(DialogHost dialog, Context context) {
      super(1);
      this.dialog = dialog;
      this.context = context;
   }

   @Override
   public final Object invoke(Object arg) {
      SelectionSheet.Builder builder = (SelectionSheet.Builder)arg;
      builder.setTitleRes(R.string.button_change_settings);
      SurveyDialogs.Builder.addRadioItem$default(builder, 0, R.string.dialog_notifications_broken_button_battery, null, 0, null, new BatteryWarningAction(this.dialog, this.context), false, 188);
      SurveyDialogs.Builder.addRadioItem$default(builder, 1, R.string.dialog_notifications_broken_button_autostart, null, 0, null, new AutostartDialogAction(this.dialog, this.context), false, 188);
      return Unit.INSTANCE;
   }
}
