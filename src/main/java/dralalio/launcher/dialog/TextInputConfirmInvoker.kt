/*
 * Confirm handler for a sheet dialog with a text input: it finds the input layout and its edit
 * text, passes them to the optional action, then may show the dialog.
 */
package dralalio.launcher.dialog

import android.view.View
import android.widget.EditText
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout

internal class TextInputConfirmInvoker(
    private val action: ((SimpleSheetDialog, TextInputLayout, EditText) -> Boolean)?
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(receiver: SimpleSheetDialog, view: View) {
        val inputLayout =
            requireNotNull(receiver.contentView).findViewById<TextInputLayout>(R.id.edit_text_input_layout)
        val editText = inputLayout.findViewById<EditText>(R.id.edit_text)
        // A null action also shows the dialog, since null is not false; only an explicit false
        // skips show().
        if (action?.invoke(receiver, inputLayout, editText) != false) receiver.show()
    }
}
