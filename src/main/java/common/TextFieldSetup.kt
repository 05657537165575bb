package common

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.dialog.TextChangeHandler
import dralalio.launcher.dialog.TextFieldChangeAction

/**
 * Sets up a dialog's text field (InputFieldHelper.setupTextInput does the same for other
 * fields): the layout's hint, helper text, placeholder and icon, the text it starts with and its
 * input type; each change of the text goes to [textChangeHandler], and the keyboard's done key to
 * [onDone].
 */
object TextFieldSetup {
    @JvmStatic
    fun configure(
        layout: TextInputLayout,
        editText: EditText,
        hint: CharSequence?,
        prefill: CharSequence?,
        helperText: CharSequence?,
        placeholderText: CharSequence?,
        icon: Drawable?,
        inputType: Int,
        selectAllOnOpen: Boolean,
        textChangeHandler: TextChangeHandler?,
        onDone: TextFieldChangeAction?,
    ) {
        require((inputType and 0xf) != 0) {
            "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT"
        }
        if (hint != null) layout.hint = hint
        if (helperText != null) layout.helperText = helperText
        if (placeholderText != null) layout.placeholderText = placeholderText
        if (icon != null) layout.startIconDrawable = icon
        editText.inputType = inputType
        editText.setSelectAllOnFocus(selectAllOnOpen)
        if (textChangeHandler != null) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable) {
                    textChangeHandler.invoke(s)
                }
            })
        }
        if (prefill != null) editText.setText(prefill)
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        if (onDone != null) {
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onDone.invoke()
                    true
                } else {
                    false
                }
            }
        }
    }
}
