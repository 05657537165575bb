/*
 * Configures a dialog builder that asks the user for an email address. It sets the prompt and the
 * title, and adds a continue button whose action is bound to the license holder given at
 * construction.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class EmailDialogInit extends LambdaBase implements UnaryFunction {
   public final activateLicenseHolder holder;

   public EmailDialogInit(activateLicenseHolder holder) {
      super(1);
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      DialogBuilder dialog = (DialogBuilder)value;
      dialog.setContentRes(R.string.account_please_enter_email);
      DialogBuilder.ExplanationDialogHelper.setTitleRes(dialog, R.string.purchase_email_required, false, 6);
      DialogBuilder.ExplanationDialogHelper.setSizeRes(dialog, R.string.button_continue, false, false, false, new ContinueAction(this.holder, null), 30);
      return NoValue.INSTANCE;
   }
}
