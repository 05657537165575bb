package app.di;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's access to the system notification service, for the notifications it posts itself.
 */
public final class NotificationHelper {
    public final Context appContext;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
