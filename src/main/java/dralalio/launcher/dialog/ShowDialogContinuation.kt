/*
 * Shows a survey dialog and suspends until its multi-selection callback resumes the coroutine with
 * the chosen items.
 */
package dralalio.launcher.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CoroutineScope.showDialog(
    dialogManager: DialogManagerImpl,
    dialogKey: BaseDialog.DialogPayload,
    flow: (SurveyDialogs<Any>.Builder) -> Unit,
): Collection<Any> = suspendCancellableCoroutine { continuation ->
    val dialog =
        SurveyDialogs<Any>(dialogManager.context, dialogKey) { surveyDialog: SurveyDialogs<Any>.Builder ->
            flow(surveyDialog)
            // SelectionResumeLambda holds the continuation, so this callback is what completes
            // showDialog.
            SurveyDialogs.Builder.setMultiSelectionCallback(
                surveyDialog,
                SelectionResumeLambda(continuation)
            )
            Unit
        }

    dialog.animated = false
    // When the caller is cancelled, selection is toggled off through the manager.
    continuation.invokeOnCancellation {
        dialogManager.toggleSelection(
            dialog,
            false,
            null
        )
    }

    // The cancellation handler is registered before this call, so it is already in place once the
    // dialog is applied.
    dialogManager.applySelection(dialog, null)
}
