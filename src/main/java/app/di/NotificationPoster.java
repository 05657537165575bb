/*
 * Runnable that posts a notification under a fixed id through the SystemForegroundService's
 * notification manager, so the post can be handed to another thread or handler.
 */
package app.di;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationPoster implements Runnable {

    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public NotificationPoster(SystemForegroundService systemForegroundService, int i, Notification notification) {
        this.service = systemForegroundService;
        this.id = i;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Posting again with an id that is already showing replaces that notification instead of
        // adding a second one.
        this.service.mNotificationManager.notify(this.id, this.notification);
    }
}
