package app.di

import android.app.NotificationManager

/**
 * The app's notification state that the morning mode's warning card reads (SaveSlotBinding, through
 * [SlotIndex.state]): whether the user lets the app post notifications at all, and the notification service
 * that holds its channels, where the morning mode's channel is looked up (NotificationChannelHelper.getMorningChannel).
 */
class ChannelSettings(
    private val enabled: Boolean,
    @JvmField val channelId: NotificationManager,
) {
    fun isEnabled(): Boolean = enabled
}
