package dralalio.launcher.notification

import android.app.Notification
import android.content.SharedPreferences

/**
 * The notification summary's rules (NotificationListener hands them to the NotificationBatcher it
 * starts): how long a held notification stays snoozed, which notifications always pass, and the
 * app's preferences, read live for the "batch silent notifications" switch.
 */
class BatchingConfig(
    /** Snooze time of a held notification whose channel alerts (plays the default sound). */
    val delayAfterDefaultSound: Long,
    /** Snooze time of a held notification whose content the lock screen hides. */
    val delayAfterRedactedContent: Long,
    /** Snooze time of any other held notification. */
    val delayAfterSingleNotification: Long,
    /** An app's alerting notification within this time after its last alert is held (ms). */
    val trackFrequency: Long,
    /** Alerting notifications always pass (no holding of repeated alerts). */
    val disableWhenDefaultSoundPlayed: Boolean,
    /** The lowest row level (NotificationItem.priority, 3 = messaging) that always passes. */
    val processNotifications: Int,
    /** Group summaries are held like their children (else they pass). */
    val notificationGroups: Boolean,
    /** Notification styles (EXTRA_TEMPLATE) that always pass. */
    val template: Set<String>,
    /** Notification categories that always pass. */
    val summaryOptions: Set<String>,
    /** The app's preferences (BATCH_SILENT_NOTIFICATIONS). */
    val lazy: Lazy<SharedPreferences>
) {
    companion object {
        const val ALERT_DELAY = 10 * 60 * 1000L
        const val REDACTED_DELAY = 30 * 60 * 1000L
        const val SINGLE_DELAY = 60 * 60 * 1000L
        const val ALERT_INTERVAL = 2 * 60 * 1000L
        const val MESSAGING_LEVEL = 3

        val PASSING_TEMPLATES: Set<String> = setOf(
            "android.app.Notification\$MediaStyle",
            "android.app.Notification\$CallStyle"
        )

        val PASSING_CATEGORIES: Set<String> = setOf(
            Notification.CATEGORY_CALL,
            Notification.CATEGORY_ALARM,
            Notification.CATEGORY_REMINDER,
            Notification.CATEGORY_EVENT,
            Notification.CATEGORY_NAVIGATION,
            Notification.CATEGORY_TRANSPORT,
            Notification.CATEGORY_STOPWATCH
        )
    }
}

/** The listener's summary rules, with its own preferences lazy. */
class BatchingConfigInitializer(private val owner: NotificationListener) : () -> BatchingConfig {
    override fun invoke(): BatchingConfig = BatchingConfig(
        BatchingConfig.ALERT_DELAY,
        BatchingConfig.REDACTED_DELAY,
        BatchingConfig.SINGLE_DELAY,
        BatchingConfig.ALERT_INTERVAL,
        false,
        BatchingConfig.MESSAGING_LEVEL,
        true,
        BatchingConfig.PASSING_TEMPLATES,
        BatchingConfig.PASSING_CATEGORIES,
        owner.preferences
    )
}
