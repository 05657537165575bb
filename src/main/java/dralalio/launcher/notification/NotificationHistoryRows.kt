package dralalio.launcher.notification

import android.service.notification.StatusBarNotification
import app.di.NotificationEntity

/**
 * The stored notifications without those the system still shows (the history summary of
 * NotificationAccessHelper): a row goes when an active notification has its key. A row has no
 * equality of its own, so the key is what ties it to a notification.
 */
operator fun List<NotificationEntity>.minus(active: Array<StatusBarNotification>?): List<NotificationEntity> {
    if (active.isNullOrEmpty()) return this
    val activeKeys = active.mapTo(HashSet()) { it.key }
    return filterNot { it.key in activeKeys }
}
