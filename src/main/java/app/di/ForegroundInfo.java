/*
 * Immutable value that pairs a notification id and a foreground service type with a notification.
 * equals and hashCode both use all three fields, so two instances match only when the ids, the
 * types and the notifications are all equal. notification must be non-null for equals and
 * hashCode.
 */
package app.di;

import android.app.Notification;

public final class ForegroundInfo {
    public final int notificationId;
    public final int foregroundServiceType;
    public final Notification notification;

    public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else if (object == null || ForegroundInfo.class != object.getClass()) {
            result = false;
        } else {
            object = (ForegroundInfo)object;
            if (this.notificationId != ((ForegroundInfo)object).notificationId) {
                result = false;
            } else if (this.foregroundServiceType != ((ForegroundInfo)object).foregroundServiceType) {
                result = false;
            } else {
                result = this.notification.equals(((ForegroundInfo)object).notification);
            }
        }
        return result;
    }

    public final int hashCode() {
        // For example, id 1 and type 0 give (1 * 31 + 0) * 31 = 961, plus the notification's hash.
        return (this.notificationId * 31 + this.foregroundServiceType) * 31 + this.notification.hashCode();
    }

    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + '}';
    }
}
