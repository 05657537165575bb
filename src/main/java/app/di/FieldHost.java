package app.di;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The view that hosts a text field, as LabelledByDelegate reads it: its input layout, whose edit text
 * labels the host for accessibility. Declared nowhere in the first commit; no file builds it, so it only
 * keeps the layout it is given.
 */
public final class FieldHost {
    public final TextInputLayout inputLayout;

    public FieldHost(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
