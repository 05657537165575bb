/*
 * Static helper that forwards the contextual flag to a notification action builder.
 */
package app.di;

import android.app.Notification;

public final class NotificationActionCompat
{
    public static void setContextual(Notification.Action.Builder b, boolean isContextual)
    {
        b.setContextual(isContextual);
    }
}
