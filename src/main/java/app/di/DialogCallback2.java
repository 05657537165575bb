package app.di;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.dialog.SimpleSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A text input dialog's listener for each change of the text (the onTextChanged callback of
 * DialogBuilder.setInputField).
 */
public interface DialogCallback2 extends Function4<SimpleSheetDialog, CharSequence, TextInputLayout, EditText, Unit> {
}
