package app.di;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One action of a notification as the pop-up shows it: a chip with a title and an icon that fires
 * its intent. {@link #action} is the platform's action, null for an action the launcher made
 * itself (from a link found in the text).
 */
public final class NotificationAction {
    public final Notification.Action action;
    public final CharSequence title;
    public final Drawable icon;
    public final PendingIntent pendingIntent;

    public NotificationAction(Notification.Action action, CharSequence title, Drawable icon, PendingIntent pendingIntent) {
        this.action = action;
        this.title = title;
        this.icon = icon;
        this.pendingIntent = pendingIntent;
    }
}
