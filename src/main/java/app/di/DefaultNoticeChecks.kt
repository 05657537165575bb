package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.SurveyDialogs

/*
 * The default-launcher check (J86): the prompt that LauncherHomeController.promptIfNotDefault shows
 * (its lambda's body, lost from the first commit's `showDialog { }`), the "not staying default" notice
 * that LauncherDefaultChecker shows, and the names the checker reads its host by.
 */

internal val LauncherHomeController.launcherSettings: CacheStore
    get() = checkerSettings

internal val LauncherHomeController.tracker: AnalyticsTracker2
    get() = checkerTracker

internal val LauncherHomeController.dialogManager: DialogHost
    get() = checkerDialogs

// Checks again whether the launcher is the default home ([force] also accepts a suppressed prompt)
internal suspend fun CacheStore.awaitDefault(force: Boolean): Boolean = refreshState(force)

// When the launcher was last set as the default home (0 when never)
internal fun CacheStore.lastPrompt(): Long = lastSetAsDefaultDate

internal object DefaultNoticeTimes {
    // Whether no more than [millis] have passed since [time] (a System.currentTimeMillis() value)
    fun isExpired(time: Long, millis: Long): Boolean = System.currentTimeMillis() - time <= millis
}

// The notice shows as a selection sheet
internal fun DialogHost.show(notice: DefaultNoticeListener) = launch<Int>(notice)

/**
 * The prompt to make the launcher the default home: "Sure" runs the check (LauncherDefaultChecker),
 * which asks the system, or explains why the launcher does not stay the default.
 */
internal class DefaultLauncherPromptContent(private val host: LauncherHomeController) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(if (host.launcherSettings.lastSetAsDefaultDate == 0L) R.string.select_home_first_time else R.string.select_home_again)
        dialog.setPositiveButton(textRes = R.string.button_sure, action = { _: SimpleSheetDialog, view: View ->
            LauncherDefaultChecker(host, view)()
        })
    }
}

/**
 * The notice for a launcher that was set as the default home within the last day and is not any
 * more (the system or another app took the home role back): what happened, and "Learn more", the
 * help article (HelpLinkAction).
 */
internal class DefaultNoticeListener(private val host: LauncherHomeController) : (SurveyDialogs<Int>.Builder) -> Unit {
    override fun invoke(dialog: SurveyDialogs<Int>.Builder) {
        dialog.setTitleRes(R.string.launcher_not_staying_default_title)
        SurveyDialogs.Builder.addMessageRes(dialog, R.string.launcher_not_staying_default_message)
        @Suppress("UNCHECKED_CAST")
        val learnMore = HelpLinkAction(dialog) as (View) -> Unit
        dialog.addPositiveButton(dialog.context.getString(R.string.button_learn_more), null, learnMore)
    }
}
