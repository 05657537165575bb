/*
 * Builds one database row describing a notification and writes it through the listener's save
 * slots. The cache, clock and token provider are taken lazily from the listener at call time. The
 * user serial from the cache decides whether anything is written at all. The notification, its
 * channel and its status bar record supply the remaining columns, plus a bit set of traits.
 */
package dralalio.launcher.notification

import android.database.SQLException
import app.di.BuildFlags
import app.di.DatabaseLog
import app.di.NotificationEntity
import app.di.NotificationItem
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a notification in the database.
 */
class NotificationSaveContinuation(
    private val item: NotificationItem,
    private val listener: NotificationListener) : suspend (CoroutineScope) -> Unit {

    /**
     * dismissCode and dismissTime must already be set, because requireNotNull throws
     * IllegalArgumentException otherwise, before anything is saved.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val cache = listener.lazyCache.value
        val clock = listener.lazyClock.value
        val item = item
        val dismissCode = requireNotNull(item.dismissCode)
        val appKey = item.appKey
        val posixUserId = cache.getUserSerial(appKey.user)
        // A serial of -1 from the cache ends the call with nothing stored.
        if (posixUserId == -1L) {
            return
        }
        val groupKey = item.group

        // Bit set describing the notification, stored with the entity.
        var flags = 0
        if (item.isForegroundService) {
            flags = flags or 0x00000001
        }
        if (groupKey != null) {
            flags = flags or 0x00000002
        }
        val rawNotification = item.notification
        // The raw flag 0x1000 is only checked on Android 10 and above, so below that, bit 0x4 is
        // never set.
        if (BuildFlags.isAtLeastQ && (rawNotification.flags and 0x1000) == 0x1000) {
            flags = flags or 0x00000004
        }
        val channel = item.channel
        if (channel.hasShownBubble) {
            flags = flags or 0x00000008
        }
        if (item.isMessaging) {
            flags = flags or 0x00000020
        }
        if (item.isGroupConversation) {
            flags = flags or 0x00000010
        }
        if (channel.isImportantConversation) {
            flags = flags or 0x00000040
        }
        if (item.foregroundService) {
            flags = flags or 0x00000080
        }
        if (item.isClearable) {
            flags = flags or 0x00000100
        }
        val packageName = appKey.packageName
        val key = item.key

        val postTime = item.statusBarNotification.postTime
        val notifWhenTime = rawNotification.`when`
        val notifDismissTime = requireNotNull(item.dismissTime)
        val formatFlags = clock.zoneOffset

        val channelId = channel.channelId
        val channelName = channel.parentChannelId
        val channelDesc = channel.channelName?.toString()
        val channelImportance = channel.importance
        val notifCategory = item.category
        // Shortcut ids are read only from Android 8 on, and older devices store null.
        val notifShortcutId = if (BuildFlags.isAtLeastO) rawNotification.shortcutId else null

        val notifyEntity = NotificationEntity(key, packageName, posixUserId, postTime, notifWhenTime, notifDismissTime, formatFlags, channelId, channelName, channelDesc, channelImportance, channel.userSentiment, dismissCode, notifCategory, notifShortcutId, flags)
        // Only SQLException is caught and logged, in which case the row is not stored. Any other
        // exception escapes to the caller.
        try {
            listener.lazyTokenProvider.value.saveSlots.save(notifyEntity)
        } catch (e: SQLException) {
            DatabaseLog.logError(e)
        }
    }
}
