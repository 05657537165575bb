/*
 * Passes a prompt request to the prompt dialog currently shown by the home activity. Returns
 * without doing anything if there is no activity, it is not HomeActivity, or its dialog is not a
 * PromptDialog.
 */
package app.di

import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeActivityPromptCoroutine(
    private val controller: LauncherController,
    private val request: PromptRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = controller.activityTracker.awaitActivity().get() ?: return
        if (activity !is HomeActivity) {
            return
        }
        val dialog = activity.currentDialog as? PromptDialog ?: return
        // Running in the dialog's scope ties the prompt's work to that dialog, not to the caller's
        // scope.
        dialog.dialogScope.launch(block = PromptDialogCoroutine(dialog, request))
    }
}
