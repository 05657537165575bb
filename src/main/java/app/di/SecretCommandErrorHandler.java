/*
 * One-argument callback that fills in a DialogBuilder as an error dialog: an unknown-error title,
 * a message formatted with the command captured at construction, and an okay button.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class SecretCommandErrorHandler extends Lambda implements Function1 {
    public final String command;

    public SecretCommandErrorHandler(String str) {
        super(1);
        this.command = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogBuilder or the cast throws ClassCastException; the builder
        // is changed in place and Unit is returned.
        DialogBuilder dialog = (DialogBuilder) obj;
        dialog.setTitle(R.string.error_unknown);
        // the trailing ints are default-argument masks
        DialogBuilder.Companion.setMessage(dialog,
                dialog.getContext().getString(R.string.secret_command_dialog_error_message, this.command),
                false, false, 6);
        DialogBuilder.Companion.setPositiveButton(dialog, R.string.button_okay, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
