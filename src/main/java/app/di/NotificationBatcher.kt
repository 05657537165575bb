package app.di

import android.app.Notification
import android.app.NotificationManager
import android.os.SystemClock
import dralalio.launcher.notification.NotificationListener

/**
 * The notification summary (J47), which the listener runs while batching is on: each posted
 * notification goes through [intercept] first. One that needs no attention now is held back:
 * snoozed in the system for the time its kind waits, kept here, and reported to the [listener]
 * (the summary sheet, ItemSyncSession). When its snooze ends the system posts it again and it
 * passes; [postBatchedReminders] brings held ones back into the launcher's list early.
 */
class NotificationBatcher(
    val service: NotificationListener,
    val isDynamic: Boolean,
    val delayAfterDefaultSound: Long,
    val delayAfterRedactedContent: Long,
    val delayAfterSingleNotification: Long,
    val trackFrequency: Long,
    val disableWhenDefaultSoundPlayed: Boolean,
    val processNotifications: Int,
    val notificationGroups: Boolean,
    val template: Set<String>,
    val summaryOptions: Set<String>,
    val preferences: Lazy<android.content.SharedPreferences>
) : AbstractView {

    interface BatchListener {
        fun onBatched(item: NotificationItem)
        fun onUnbatched(item: NotificationItem)
        fun onFinished()
    }

    var listener: BatchListener? = null

    /** The held notifications by key, in the order they were held. */
    private val held = LinkedHashMap<String, NotificationItem>()

    /** When each held notification's snooze ends (elapsed realtime), by key. */
    private val heldUntil = HashMap<String, Long>()

    /** When each app last alerted (elapsed realtime). */
    private val lastAlert = HashMap<AppKey, Long>()

    init {
        // Switched on while running: the notifications already shown that would be held are held now
        if (isDynamic) {
            for (item in service.notificationGroups.collectNotifications()) {
                if (shouldBatch(item)) {
                    hold(item, true)
                }
            }
        }
    }

    /** True when the notification is held back (the listener then does not show it). */
    fun intercept(item: NotificationItem): Boolean {
        val until = heldUntil[item.key]
        if (until != null) {
            // Back from its snooze (or posted again before it ended): it passes
            heldUntil.remove(item.key)
            held.remove(item.key)?.let { listener?.onUnbatched(it) }
            if (SystemClock.elapsedRealtime() >= until) {
                return false
            }
        }
        if (!shouldBatch(item)) {
            return false
        }
        hold(item, true)
        return true
    }

    /** Whether this notification is one the summary holds back. */
    fun shouldBatch(item: NotificationItem): Boolean {
        if (!item.isClearable || item.priority >= processNotifications) return false
        if (item.template != null && template.contains(item.template)) return false
        if (item.category != null && summaryOptions.contains(item.category)) return false
        if (item.isForegroundService && !notificationGroups) return false
        if (isAlerting(item)) {
            if (disableWhenDefaultSoundPlayed) return false
            // An app's first alert passes; more alerts within trackFrequency are held
            val now = SystemClock.elapsedRealtime()
            val last = lastAlert[item.appKey]
            lastAlert[item.appKey] = now
            return last != null && now - last < trackFrequency
        }
        return preferences.value.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false)
    }

    /**
     * Whether a stored notification (the history's row) is of a kind the summary holds back. The row
     * keeps no style and no timing, so an alerting one counts as passing (it is held only when repeated).
     */
    fun shouldBatch(entry: NotificationEntity): Boolean {
        val clearable = (entry.flags and 0x100) == 0x100
        val messaging = (entry.flags and 0x20) == 0x20
        if (!clearable || (messaging && processNotifications <= MESSAGING_LEVEL)) return false
        if (entry.category != null && summaryOptions.contains(entry.category)) return false
        if (entry.isSummary() && !notificationGroups) return false
        if (entry.importance >= NotificationManager.IMPORTANCE_DEFAULT) return false
        return preferences.value.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false)
    }

    /** Holds a notification that the user put aside (a dismissed alert). */
    fun snoozeEntry(item: NotificationItem, notify: Boolean) {
        hold(item, notify)
    }

    /** The held notifications first, the ones shown in the launcher second. */
    fun partitionActiveNotifications(): Pair<List<NotificationItem>, List<NotificationItem>> {
        val shown = service.notificationGroups.collectNotifications()
        return Pair(ArrayList(held.values), shown.filter { !held.containsKey(it.key) })
    }

    /** Brings the given held notifications back into the launcher's list now. */
    fun postBatchedReminders(reminders: List<NotificationItem>, notify: Boolean) {
        for (item in reminders) {
            if (held.remove(item.key) == null) continue
            // Still snoozed in the system: when it comes back it passes as an update
            heldUntil[item.key] = 0L
            service.notificationGroups.postNotification(item)
            if (notify) {
                listener?.onUnbatched(item)
            }
        }
    }

    // The summary sheet's "Show all now" (NotificationSummaryDialog.ViewInitializer): the apps' alerts are counted
    // afresh, each held notification comes back, nothing stays held and the summary is over.

    /** Forgets when each app last alerted. */
    fun resetState() {
        lastAlert.clear()
    }

    /** Brings one held notification back into the launcher's list now. */
    fun batchNotification(item: NotificationItem, notify: Boolean) {
        postBatchedReminders(listOf(item), notify)
    }

    /** The held notifications; set to drop the held ones not in the given list (they pass when they come back). */
    var activeNotifications: List<NotificationItem>
        get() = ArrayList(held.values)
        set(value) {
            held.keys.retainAll(value.map { it.key }.toSet())
        }

    /** Tells the listener that the summary has been delivered. */
    fun rebatchAll() {
        listener?.onFinished()
    }

    /** The batching switch turned on: the summary's sheet, if shown, lists the batch as it now is. */
    override fun collect() = rebatchAll()

    /** Stops the summary; with [restore] the held notifications come back into the launcher's list. */
    fun stop(restore: Boolean) {
        if (restore) {
            postBatchedReminders(ArrayList(held.values), true)
        }
        held.clear()
        lastAlert.clear()
        listener?.onFinished()
        listener = null
    }

    private fun hold(item: NotificationItem, notify: Boolean) {
        val delay = delayFor(item)
        try {
            service.snoozeNotification(item.key, delay)
        } catch (e: RuntimeException) {
            // The listener is no longer bound: the notification stays where it is
            ErrorReporter.reportError(e)
            return
        }
        held[item.key] = item
        heldUntil[item.key] = SystemClock.elapsedRealtime() + delay
        if (notify) {
            listener?.onBatched(item)
        }
    }

    private fun delayFor(item: NotificationItem): Long = when {
        isAlerting(item) -> delayAfterDefaultSound
        item.notification.visibility != Notification.VISIBILITY_PUBLIC -> delayAfterRedactedContent
        else -> delayAfterSingleNotification
    }

    companion object {
        /** NotificationItem.priority of a messaging row. */
        const val MESSAGING_LEVEL = 3
    }

    private fun isAlerting(item: NotificationItem): Boolean =
        item.channel.importance >= NotificationManager.IMPORTANCE_DEFAULT
}
