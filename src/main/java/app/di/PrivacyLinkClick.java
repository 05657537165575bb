/*
 * Handles a click on the privacy link by opening a fixed privacy page address in the first-start
 * dialog's context. The clicked view is not used.
 */
package app.di;

import android.view.View;

public final class PrivacyLinkClick extends LambdaBase implements OneArgFunction {
    public final FirstStartDialog dialog;

    public PrivacyLinkClick(FirstStartDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object clicked) {
        View view = (View) clicked;
        Opener.open(this.dialog.context, "https://app.example/privacy");
        return UnitValue.INSTANCE;
    }
}
