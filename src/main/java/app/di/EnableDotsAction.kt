package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.notification.NotificationAccessHelper

/**
 * The "enable notification dots" sheet (NotificationOnboardingPresenter's dots prompt): the launcher
 * has notification access but the system's notification dots are off, so its button opens the
 * system's notification settings at that switch (BadgingDialogPositiveCoroutine: NotificationController.bindView, and the event).
 */
class EnableDotsAction(private val helper: NotificationAccessHelper) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(R.string.notification_dots_enable_title_long)
        builder.setMessage(R.string.notification_dots_enable_text)
        builder.setPositiveButton(R.string.button_enable, action = BadgingDialogPositiveCoroutine(helper, null) as suspend (SimpleSheetDialog, View) -> Unit)
        builder.setNegativeButton(R.string.button_cancel)
    }
}
