/*
 * Holds six references in public final fields, all set once in the constructor, with no logic of
 * its own. Callers read the fields directly, and the constructor takes them in field order, so a
 * call site must pass them in that same order.
 */
package app.di;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.notification.NotificationController;

/**
 * The notification setup: the dialog payload, app lifecycle, analytics, notification controller, widget
 * host service and haptic settings, as DefinitionNotifications resolves them.
 */
public final class NotificationSetup {
    public final BaseDialog.DialogPayload baseDialogDialogPayload;
    public final AppLifecycle appLifecycle;
    public final AnalyticsTracker2 analyticsTracker2;
    public final NotificationController notificationController;
    public final DialogOptions dialogOptions;
    public final HapticSettings hapticSettings;

    /**
     * Nothing is checked, so null arguments are stored as given.
     */
    public NotificationSetup(BaseDialog.DialogPayload baseDialogDialogPayload, AppLifecycle appLifecycle, AnalyticsTracker2 analyticsTracker2, NotificationController notificationController, DialogOptions dialogOptions, HapticSettings hapticSettings) {
        this.baseDialogDialogPayload = baseDialogDialogPayload;
        this.appLifecycle = appLifecycle;
        this.analyticsTracker2 = analyticsTracker2;
        this.notificationController = notificationController;
        this.dialogOptions = dialogOptions;
        this.hapticSettings = hapticSettings;
    }
}
