/*
 * Runs the model's forced load for the dialog's list and app, then optionally prefills the reply
 * field.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

internal class EditTextSetter(
    private val dialog: QuickReplyDialog,
    private val app: AppInfo?,
    private val text: CharSequence?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.model.forceLoad(dialog.recyclerView, app)
        // Null text leaves the field untouched; otherwise the cursor lands after the last
        // character.
        text?.let {
            dialog.replyEditText.setText(it)
            dialog.replyEditText.setSelection(it.length)
        }
    }
}
