/*
 * Fills in a dialog that asks whether to keep notification access. It sets the title and message,
 * then labels the two buttons from the owner's current enabled state. The positive button runs
 * DisableAccessAction and the negative button runs EnableAccessAction, each bound to the same
 * helper.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationAccessHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotificationAccessLambda extends Lambda<Unit> implements Function1<DialogBuilder, Unit> {
    public final NotificationAccessHelper owner;

    public NotificationAccessLambda(NotificationAccessHelper notificationAccessHelper) {
        super(1);
        this.owner = notificationAccessHelper;
    }

    @Override
    public final Unit invoke(DialogBuilder obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        DialogHost dialogHost = this.owner.dialogs;
        dialogBuilder.setContentRes(R.string.notification_access_cancellation_title);
        DialogBuilder.ExplanationDialogHelper.setMessageRes$default(dialogBuilder, R.string.notification_access_cancellation_text, false, 6);
        // The state is read once so both labels agree. When enabled, the buttons read "disable"
        // and "keep enabled"; when not, they read "keep disabled" and "enable".
        boolean isEnabled = this.owner.scope.isEnabled();
        DialogBuilder.ExplanationDialogHelper.setPositiveButton$default(dialogBuilder, isEnabled ? R.string.button_disable : R.string.button_keep_disabled, true, false, false, new DisableAccessAction(this.owner, null), 26);
        DialogBuilder.ExplanationDialogHelper.setNegativeButton$default(dialogBuilder, isEnabled ? R.string.button_keep_enabled : R.string.button_enable, new EnableAccessAction(this.owner, null), 2);
        return Unit.INSTANCE;
    }
}
