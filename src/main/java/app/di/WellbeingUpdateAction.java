/*
 * Stateless one-argument function, shared through INSTANCE, that sets a thank-you message on a
 * given DialogBuilder and shows an explanation from a raw resource, returning Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class WellbeingUpdateAction extends Lambda implements Function1 {
    public static final WellbeingUpdateAction INSTANCE = new WellbeingUpdateAction();

    public WellbeingUpdateAction() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a DialogBuilder.
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setContentRes(R.string.survey_thank_you);
        DialogBuilder.ExplanationDialogHelper.showExplanation(dialogBuilder, R.raw.wellbeing_update, false, 14);
        return Unit.INSTANCE;
    }
}
