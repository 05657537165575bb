package app.di;

import android.content.Context;

import dralalio.launcher.notification.NotificationController;

/**
 * What the app drawer's notification rows are presented with, as ContextNotificationFactory resolves
 * it: the context and the notification controller.
 */
public final class NotificationPresenter {
    public final Context context;
    public final NotificationController notificationController;

    public NotificationPresenter(Context context, NotificationController notificationController) {
        this.context = context;
        this.notificationController = notificationController;
    }
}
