/*
 * Suspends the caller until a dialog host's view is ready and returns its DialogTarget. The load
 * callback runs the caller's block and then attaches the resume hook, and cancellation undoes the
 * selection through the manager.
 */
package dralalio.launcher.dialog

import app.di.DialogTarget
import app.di.PlanType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loadDialog(
    manager: DialogManagerImpl,
    payload: BaseDialog.DialogPayload,
    option: PlanType?,
    block: (DialogBuilder) -> Unit
): DialogTarget = suspendCancellableCoroutine {
    DialogContentHost(manager.context, payload, ItemLoadCallback(block, it)).also { dialog ->
        dialog.animated = false
        // The handler is registered before applySelection, so a cancellation while the view is
        // still loading also reverts the selection.
        it.invokeOnCancellation(LoadErrorHandler(manager, dialog))
        manager.applySelection(dialog, option) // Suspend here until the view is loaded (see [ItemLoadCallback]).
    }
}

private class LoadErrorHandler(
    private val manager: DialogManagerImpl,
    private val dialog: DialogContentHost,
) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored, so every cancellation cause leads to the same deselection.
     */
    override fun invoke(e: Throwable?) {
        manager.toggleSelection(dialog, false, null)
    }
}

private class ItemLoadCallback(
    private val block: (DialogBuilder) -> Unit,
    private val continuation: CancellableContinuation<DialogTarget>,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        // The caller's block configures the builder before the resume hook is attached.
        block(builder)
        // Resume the continuation once the view is ready.
        @Suppress("UNCHECKED_CAST")
        builder.setOnViewReady(ResumeContinuation(continuation) as (SimpleSheetDialog, DialogTarget) -> Unit)
    }
}
