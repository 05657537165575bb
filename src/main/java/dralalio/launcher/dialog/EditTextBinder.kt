/*
 * Prepares a dialog's text input when its view is bound. It finds the input layout and edit text,
 * runs the optional layout callback, and wraps the text and focus callbacks. It then passes
 * everything to TextFieldSetup, focuses the field and asks for the soft keyboard.
 */
package dralalio.launcher.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import dralalio.launcher.R
import common.DialogFocusListener
import common.TextFieldSetup

class EditTextBinder(
    private val flags: Int,
    private val onLayout: ((SimpleSheetDialog, TextInputLayout, EditText) -> Unit)?,
    private val onTextChanged: ((SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit)?,
    private val onFocusCheck: ((SimpleSheetDialog, TextInputLayout, EditText) -> Boolean)?,
    private val hint: CharSequence?,
    private val helperText: CharSequence?,
    private val errorText: CharSequence?,
    private val counterText: CharSequence?,
    private val endIcon: Drawable?,
    private val enabled: Boolean
) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val layout = view.findViewById<TextInputLayout>(R.id.edit_text_input_layout)
        val text = layout.findViewById<EditText>(R.id.edit_text)
        // multi-line input type flag
        if ((flags and 0x20000) == 0x20000)
            text.setMaxLines(10)
        onLayout?.invoke(dialog, layout, text)
        // A wrapper is built only for a callback that was supplied; otherwise null goes to
        // configure.
        val textA = onTextChanged?.let { TextChangeHandler(it, dialog, layout, text) }
        val focusCheck = onFocusCheck?.let { TextFieldChangeAction(it, dialog, layout, text) }
        TextFieldSetup.configure(layout, text, hint, helperText, errorText, counterText, endIcon, flags, enabled, textA, focusCheck)
        // Focus is taken first so the soft keyboard request targets this field.
        text.requestFocus()
        dialog.host.inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        text.setOnFocusChangeListener(DialogFocusListener(dialog))
    }
}
