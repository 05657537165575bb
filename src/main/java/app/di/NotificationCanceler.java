/*
 * Runnable that, when run, cancels one notification by the id given at construction, using the
 * notification manager of a WorkManager SystemForegroundService.
 */
package app.di;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationCanceler implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public NotificationCanceler(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        this.service.mNotificationManager.cancel(this.notificationId);
    }
}
