/*
 * Fills a dialog builder for a forced sign-out error with title and message resources, a sign-out
 * positive button whose action carries the account controller, and a cancel button whose action
 * carries the same controller.
 */
package app.di;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.dialog.DialogBuilder;

public final class SignOutErrorHandler extends Lambda implements Function1 {
    public final AccountManager account;

    public SignOutErrorHandler(AccountManager accountController) {
        super(1);
        this.account = accountController;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setContentRes(R.string.account_force_sign_out_error_title);
        DialogBuilder.ExplanationDialogHelper.setMessage$default(dialogBuilder, R.string.account_force_sign_out_error_message, false, 6);
        DialogBuilder.ExplanationDialogHelper.addPositiveButton$default(dialogBuilder, R.string.account_force_sign_out_button, false, false, false, new DialogClickSuspendLambda(this.account, null), 30);
        DialogBuilder.ExplanationDialogHelper.addNegativeButton$default(dialogBuilder, R.string.button_cancel, new SignOutCancelAction(this.account, null), 2);
        // Returns the UnitValue singleton, since the builder is configured in place.
        return UnitValue.INSTANCE;
    }
}
