package app.di

import dralalio.launcher.R
import android.view.View
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The update-issue prompt's dialog (LauncherHomeController's UPDATE_LAUNCHER card when this build has a known
 * issue): says so and offers the update, from the Play Store or else the download link (the button's coroutine
 * body, ViewClickContinuation).
 */
class UpdateIssueDialog(private val launcher: LauncherHomeController) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(R.string.update_prompt_issue_title)
        @Suppress("UNCHECKED_CAST")
        val update = ViewClickContinuation(launcher, null) as suspend (SimpleSheetDialog, View) -> Unit
        builder.setPositiveButton(textRes = R.string.update_prompt_positive, action = update)
    }
}
