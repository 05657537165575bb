package app.di;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;

import java.util.List;

/**
 * A notification's inline reply, as NotificationLayout finds it: the first action with a
 * free-form RemoteInput and an intent, and up to three reply suggestions ({@link #labels}) that
 * the pop-up shows as chips and the quick reply offers.
 */
public final class AppInfo {
    public final NotificationItem item;
    /** The reply action as the pop-up shows it (its title is the reply field's hint). */
    public final NotificationAction action;
    public final Notification.Action platformAction;
    public final PendingIntent actionIntent;
    public final RemoteInput remoteInput;
    public final List<CharSequence> labels;

    public AppInfo(NotificationItem item, NotificationAction action, Notification.Action platformAction,
            PendingIntent actionIntent, RemoteInput remoteInput, List<CharSequence> labels) {
        this.item = item;
        this.action = action;
        this.platformAction = platformAction;
        this.actionIntent = actionIntent;
        this.remoteInput = remoteInput;
        this.labels = labels;
    }
}
