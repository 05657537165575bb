/*
 * Serves as a suspend dialog callback that marks the icon assistant as enabled, stores the enable
 * time in preferences and updates a feature flag. It then starts RestoreAssistantState in a new
 * coroutine, which runs the icon replacement flow for the target home. The restore mode depends on
 * the auto-apply setting as read when that coroutine runs.
 */
package app.di

import android.view.View
import androidx.core.content.edit
import dralalio.launcher.dialog.LauncherDialog
import kotlinx.coroutines.launch
// the home the assistant's icon pass reports to (IconAssistantPrivacyAction's listener)
import app.HomePresenter as IconTarget

class EnableAssistantIcon(
    private val controller: IconAssistantController,
    private val pkg: IconTarget
) : suspend (LauncherDialog, View) -> Unit {

    override suspend fun invoke(dialog: LauncherDialog, view: View) {
        controller.preferences.edit {
            putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
            putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis())
        }
        controller.featureFlags.update(true, 32768L)

        // launch does not suspend, so invoke returns right after the flag update while the
        // replacement flow runs later in the controller's scope.
        controller.scope.launch {
            RestoreAssistantState(controller, pkg)()
        }
    }

    inner class RestoreAssistantState(
        private val controller: IconAssistantController,
        private val pkg: IconTarget
    ) {
        suspend operator fun invoke() {
            val autoApply =
                controller.settings.sharedPreferences.getBoolean(
                    "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false
                )

            // An unset key reads as false, so the default is IA_AUTO_RESTORE.
            val mode = if (autoApply) {
                IconRestorer.RestoreMode.IA_AUTO_REPLACE_AND_RESTORE
            } else {
                IconRestorer.RestoreMode.IA_AUTO_RESTORE
            }

            controller.replaceIconsFlow(pkg, mode)
        }
    }
}
