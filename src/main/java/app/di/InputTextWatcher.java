package app.di;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.dialog.TextChangeHandler;

/**
 * The text watcher InputFieldHelper.setupTextInput puts on a field: each change of the text goes to
 * the change handler, and for a field of a multi-field form (isMultiInput) the error its layout
 * shows from the last check is cleared as soon as the user edits the text.
 */
public final class InputTextWatcher implements TextWatcher {
    public final TextChangeHandler textChangeHandler;
    public final boolean isMultiInput;
    public final TextInputLayout textInputLayout;

    public InputTextWatcher(TextChangeHandler textChangeHandler, boolean isMultiInput, TextInputLayout textInputLayout) {
        this.textChangeHandler = textChangeHandler;
        this.isMultiInput = isMultiInput;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isMultiInput && textInputLayout.getError() != null) {
            textInputLayout.setError(null);
        }
        if (textChangeHandler != null) {
            textChangeHandler.invoke(s);
        }
    }
}
