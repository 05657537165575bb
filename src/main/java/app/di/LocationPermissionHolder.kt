package app.di

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The city dialog's text-change callback (CityInputAction): once the text is edited, the "nothing
 * found" error that ConfirmEditAction set on the field no longer applies and is cleared.
 */
object LocationPermissionHolder : (SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, text: CharSequence, layout: TextInputLayout, editText: EditText) {
        layout.error = null
    }
}
