/*
 * Wraps a three-argument action as a no-argument function by capturing the dialog, input layout
 * and edit text, so it can be run later without the caller supplying them.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.widget.EditText;


import com.google.android.material.textfield.TextInputLayout;

public final class TextFieldChangeAction extends Lambda implements Function0 {
    public final Function3<SimpleSheetDialog, TextInputLayout, EditText, Boolean> action;
    public final EditText editText;
    public final TextInputLayout layout;
    public final SimpleSheetDialog dialog;

    public TextFieldChangeAction(Function3<? super SimpleSheetDialog, ? super TextInputLayout, ? super EditText, Boolean> action,
                                 SimpleSheetDialog dialog, TextInputLayout layout, EditText editText) {
        super(0);
        this.action = (Function3<SimpleSheetDialog, TextInputLayout, EditText, Boolean>) action;
        this.dialog = dialog;
        this.layout = layout;
        this.editText = editText;
    }

    @Override
    public final Object invoke() {
        // The action's Boolean result is dropped; callers of invoke always receive Unit, so the
        // result cannot be read through this wrapper.
        action.invoke(dialog, layout, editText);
        return Unit.INSTANCE;
    }
}
