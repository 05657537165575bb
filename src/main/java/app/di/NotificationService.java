package app.di;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;
import kotlinx.coroutines.CoroutineScope;

/**
 * The account notification service's dependencies (b/AppModule's AccountApi binding): context, dialog host,
 * error reporter, account session, clock, app scope, notification controller and billing, as
 * AccountApiDefinition resolves them.
 */
public final class NotificationService {
    public final Context context;
    public final DialogHost dialogHost;
    public final HapticFeedback2 hapticFeedback2;
    public final AppDispatchers appDispatchers;
    public final ClockSource2 clockSource2;
    public final CoroutineScope coroutineScope;
    public final NotificationController notificationController;
    public final Billing billing;

    public NotificationService(Context context, DialogHost dialogHost, HapticFeedback2 hapticFeedback2, AppDispatchers appDispatchers, ClockSource2 clockSource2, CoroutineScope coroutineScope, NotificationController notificationController, Billing billing) {
        this.context = context;
        this.dialogHost = dialogHost;
        this.hapticFeedback2 = hapticFeedback2;
        this.appDispatchers = appDispatchers;
        this.clockSource2 = clockSource2;
        this.coroutineScope = coroutineScope;
        this.notificationController = notificationController;
        this.billing = billing;
    }
}
