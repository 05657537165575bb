package dralalio.launcher.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the dialog's selection callback resumes the continuation, returning the selected
 * items as a collection.
 */
suspend fun CoroutineScope.showDialog(
    dialogManager: DialogManagerImpl,
    dialogKey: DialogPayload,
    flow: (SurveyDialogs<Any>.SurveyDialog) -> Unit,
): Collection<Any> = suspendCancellableCoroutine { continuation ->
    val dialog =
        SurveyDialogs<Any>(dialogManager.context, dialogKey) { surveyDialog: SurveyDialogs<Any>.SurveyDialog ->
            flow(surveyDialog)
            SurveyDialogs.SurveyDialog.selectionCallback(
                surveyDialog,
                SelectionResumeLambda(continuation)
            )
            Unit
        }

    dialog.ignoreSelectionOnDismiss = false
    // If the awaiting coroutine is cancelled, selection defaults are turned off for this dialog.
    continuation.invokeOnCancellation {
        dialogManager.toggleSelectionDefaults(
            dialog,
            false
        )
    }

    // Showing the dialog comes last, after cancellation handling is registered.
    dialogManager.updateState(dialog, null)
}
