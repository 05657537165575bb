/*
 * Looks up the notification channel with id morning-mode from the given manager.
 */
package app.di;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHelper {

    public static NotificationChannel getMorningChannel(NotificationManager nm) {
        return nm.getNotificationChannel("morning-mode");
    }
}
