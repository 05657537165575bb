/*
 * Handles a click on the privacy link by opening a fixed privacy page address in the first-start
 * dialog's context. The clicked view is not used.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class PrivacyLinkClick extends Lambda implements Function1 {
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
