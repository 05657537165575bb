/*
 * Configures a DialogBuilder for the recent-gesture notice: it sets the title, adds the
 * explanation text, and adds one confirmation button whose callback receives the stored
 * ActionContext, then returns Unit.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class RecentGestureDialogAction extends LambdaBase implements Function1 {
    public final ActionContext activity;

    public RecentGestureDialogAction(ActionContext activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialog = (DialogBuilder) obj;
        dialog.setContentRes(R.string.samsung_recent_gesture_title);
        DialogBuilder.ExplanationDialogHelper.showExplanation(dialog, R.string.samsung_recent_gesture_description, false, 6);
        DialogBuilder.ExplanationDialogHelper.addPrimaryButton(dialog, R.string.button_i_understand, false, false, false, new DialogCallback(this.activity, null), 30);
        return Unit.INSTANCE;
    }
}
