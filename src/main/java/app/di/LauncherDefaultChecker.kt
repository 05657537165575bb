/*
 * Decides on each call whether to show the not-default notice dialog or open the home activity,
 * based on the launcher settings and the time of the last prompt.
 */
package app.di

import android.text.format.DateUtils
import android.view.View
// The launcher's time checks (the same check as LauncherHomeController's TimeUtils.isWithin)
import app.di.DefaultNoticeTimes as TimeUtils

class LauncherDefaultChecker(
    private val host: LauncherHomeController,
    private val view: View
) {
    suspend operator fun invoke() {
        // Returns here when awaitDefault(true) is true; nothing is logged, shown or launched.
        if (host.launcherSettings.awaitDefault(true)) return
        val roughTime = TimeUtils.isExpired(host.launcherSettings.lastPrompt(), DateUtils.DAY_IN_MILLIS)
        if (roughTime) {
            AnalyticsTracker.log(host.tracker, "launcher_not_staying_default_notice_seen")
            val y = DefaultNoticeListener(host)
            host.dialogManager.show(y)
        } else {
            host.launchHomeActivity(view)
        }
    }
}
