package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The morning mode intro's enable/disable buttons (MorningModeController.showMorningModeIntro): the
 * choice is applied in the caller's scope, since enabling may first ask for the notification
 * permission.
 */
class MorningModeToggle(
    private val controller: MorningModeController,
    private val scope: CoroutineScope
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        scope.launch { controller.setMorningModeEnabled(enabled) }
    }
}
