/*
 * Suspend lambda that takes a dialog, a clicked view and a continuation. Each invoke builds a
 * fresh instance that holds the same helper, stores the view on it and runs invokeSuspend at once.
 * invokeSuspend passes the view to the helper's scope click handler and then logs the
 * "notif_badging_dialog_positive" event against the helper's settings.
 */
package app.di;

import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.notification.NotificationAccessHelper;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class BadgingDialogPositiveCoroutine extends SuspendLambdaBase implements TriFunction {
    public View view;
    public final NotificationAccessHelper notificationHelper;

    public BadgingDialogPositiveCoroutine(NotificationAccessHelper notificationAccessHelper, Continuation<? super BadgingDialogPositiveCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.notificationHelper = notificationAccessHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) obj;
        View view = (View) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call leaves this instance's view field untouched, so separate
        // invocations never share a stored view.
        BadgingDialogPositiveCoroutine badgingDialogPositiveCoroutine = new BadgingDialogPositiveCoroutine(this.notificationHelper, continuation);
        badgingDialogPositiveCoroutine.view = view;
        return badgingDialogPositiveCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        View view = this.view;
        NotificationAccessHelper notificationAccessHelper = this.notificationHelper;
        // The click is handled before the event is logged, so the event is logged only if
        // handleClick returns normally.
        notificationAccessHelper.scope.handleClick(view);
        AnalyticsTracker2.Companion.logEvent(notificationAccessHelper.settings, "notif_badging_dialog_positive");
        return Unit.INSTANCE;
    }
}
