/*
 * Shows the morning-mode intro dialog and stores the on/off choice. showMorningModeIntro stops
 * when remote config forbids the mode. Otherwise it marks the mode allowed and builds a dialog
 * whose enable/disable buttons go to MorningModeToggle. setMorningModeEnabled requires the
 * notification permission before enabling on newer Android, may show a wellbeing-initiative
 * prompt, and then writes the preference.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
// The analytics settings' model (Koin's ListAdapter binding, the wellbeing research opt-in)
import app.di.ListAdapter as DialogNavigator

class MorningModeController(
    val host: DialogHost,
    val settings: MorningModeScheduler,
    val preferences: SharedPreferences,
    val permissions: PermissionChecker,
    val navigator: DialogNavigator,
    val notificationHelper: UsageAnalyticsController,
    val context: Context
) {

    fun showMorningModeIntro(scope: CoroutineScope) {
        // Only an exact true blocks the mode; a missing or non-Boolean value lets the intro show.
        if (settings.remoteConfig.get("disallow_morning_mode") == true) {
            DatabaseLog.logDisallowed(context)
            return
        }

        // The allow flag is written before the dialog appears, so it stays set even if the user
        // closes the dialog without enabling.
        if (!settings.isAllowed()) {
            PreferenceUtils.saveBoolean(preferences, "dralalio.launcher.key.ALLOW_MORNING_MODE", true)
        }

        host.show { dialogBuilder ->
            dialogBuilder.setTitleRes(R.string.morning_mode)
            dialogBuilder.showProBadge(R.string.notification_summary_experimental_note)
            dialogBuilder.addItem(0, R.string.morning_mode_heads_up_title, textRes = R.string.morning_mode_heads_up_text, icon = dialogBuilder.createIndexedItem(R.drawable.ic_bell))
            dialogBuilder.addItem(1, R.string.morning_mode_plans_title, textRes = R.string.morning_mode_plans_text, icon = dialogBuilder.createIndexedItem(R.drawable.ic_home_24dp))
            // The buttons start from the current enabled state, and changes go to
            // MorningModeToggle with this controller and the caller's scope.
            dialogBuilder.addEnableDisableButtons(null, MorningModeToggle(this, scope), settings.isEnabled())
        }
    }

    /** The morning-mode link: its intro (which allows morning mode), whose Enable switches it on. */
    fun enable(scope: CoroutineScope) = showMorningModeIntro(scope)

    suspend fun setMorningModeEnabled(enabled: Boolean) {
        // Disabling skips this check. A denied request returns before saving, so the stored
        // preference stays as it was.
        if (enabled && BuildFlags.isAtLeastApi33) {
            val permission = "android.permission.POST_NOTIFICATIONS"
            if (!permissions.isPermissionGranted(permission)) {
                val granted = permissions.requestPermission(permission)
                if (!granted) {
                    return
                }
            }
        }

        // The prompt is shown without waiting for an answer, and enabling is saved whatever the
        // user picks.
        if (enabled && !notificationHelper.isAdvancedUsageEnabled()) {
            navigator.host.show(JoinWellbeingInitiative(R.string.morning_mode_join_wellbeing_initiative, navigator))
        }

        PreferenceUtils.saveBoolean(preferences, "dralalio.launcher.key.ENABLE_MORNING_MODE", enabled)
    }
}
