package app.di

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.dialog.SimpleSheetDialog

/** The e-mail field's text watcher: an address refused before is no longer marked once edited. */
internal object EmailValidator : (SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit {
	public override fun invoke(dialog: SimpleSheetDialog, text: CharSequence, layout: TextInputLayout, editText: EditText) {
		layout.error = null
	}
}
