package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.notification.NotificationAccessHelper

/**
 * The notification onboarding sheet (NotificationOnboardingPresenter's "see notifications on your home
 * screen" prompt): it explains what notification access gives and its button opens the system's
 * notification access settings for the launcher's listener (NotificationController.refresh). Its card previews a
 * message from the user's messaging app (the first commit's NotificationBindAction and NotificationPreviewBinder).
 */
class OnboardingDialogAction(private val helper: NotificationAccessHelper) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(R.string.notification_onboarding_title)
        builder.setMessage(R.string.notification_onboarding_legacy_access_message)
        @Suppress("UNCHECKED_CAST")
        builder.addButtonRes(R.layout.dialog_content_notification_preview, NotificationBindAction(helper) as (SimpleSheetDialog, View) -> Unit)
        builder.setPositiveButton(R.string.notification_onboarding_button_allow_notification_access) { _, _ ->
            helper.scope.refresh()
        }
        builder.setNegativeButton(R.string.button_cancel)
    }
}
