package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The dialog SaveSlotBinding opens when its "no notifications" card is tapped while the
 * notification permission is granted: morning mode's notifications are off (the stored setting
 * or the morning-mode channel), and its button opens the system's notification settings at
 * them (OpenNotificationSettings).
 */
class MorningNotificationsDialog(private val binding: SaveSlotBinding) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(R.string.morning_mode_notifications_off_title)
        builder.setMessage(R.string.morning_mode_notifications_off_text)
        @Suppress("UNCHECKED_CAST")
        builder.setPositiveButton(R.string.button_change_settings,
            action = OpenNotificationSettings(binding) as suspend (SimpleSheetDialog, View) -> Unit)
        builder.setNegativeButton(R.string.button_cancel)
    }
}
