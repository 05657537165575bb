/*
 * Given a DialogBuilder, sets a shield icon and a message made from the feature-and-privacy title
 * with the web search suggestions label inserted. It also adds a data-usage disclaimer, plus okay
 * and cancel buttons. The okay button wraps the captured action in a ConfirmClickHandler, so the
 * engine change is tied to confirmation. Cancel is given a null handler, so pressing it leaves the
 * setting as it was.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import dralalio.launcher.dialog.DialogContentBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Fills in the privacy notice shown before web search suggestions are switched on. */
public final class PrivacyDialogSetup extends Lambda implements Function1 {

    public final Function0<Unit> onOkay;

    public PrivacyDialogSetup(SetWebSearchEngineAction setWebSearchEngineAction) {
        super(1);
        this.onOkay = setWebSearchEngineAction;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        int i = R.drawable.ic_shield;
        dialogBuilder.setIcon(i, true, false);
        String string = dialogBuilder.getContext().getString(R.string.web_search_suggestions);
        dialogBuilder.setTitle((CharSequence) dialogBuilder.getContext().getString(R.string.dialog_feature_and_privacy_title, string));
        dialogBuilder.setMessage(R.string.web_suggestions_data_usage_disclaimer, false, false);
        dialogBuilder.setPositiveButton(R.string.button_okay, 0, true, false, true, new ConfirmClickHandler(this.onOkay, null));
        dialogBuilder.setNegativeButton(R.string.button_cancel, true, DialogContentBuilder.DismissAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
