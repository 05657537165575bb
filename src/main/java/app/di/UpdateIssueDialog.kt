package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The update-issue prompt's dialog (LauncherHomeController's UPDATE_LAUNCHER card when this build has a known
 * issue): says so and offers the update, from the Play Store or else the download link.
 */
class UpdateIssueDialog(private val launcher: LauncherIconCache) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(builder.context.getString(R.string.update_prompt_issue_title))
        builder.addButtonRes(R.string.update_prompt_positive) { _, view -> launcher.openDownloadLink(view) }
    }
}
