/*
 * Forwards each text change to a four-argument callback, adding the dialog, input layout and edit
 * text captured at construction so the callback sees the field alongside the new text.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import android.widget.EditText;


import com.google.android.material.textfield.TextInputLayout;

public final class TextChangeHandler extends Lambda implements Function1 {
    public final Function4<SimpleSheetDialog, CharSequence, TextInputLayout, EditText, Unit> callback;
    public final SimpleSheetDialog dialog;
    public final TextInputLayout layout;
    public final EditText editText;

    public TextChangeHandler(Function4<? super SimpleSheetDialog, ? super CharSequence, ? super TextInputLayout, ? super EditText, Unit> callback, SimpleSheetDialog dialog, TextInputLayout layout, EditText editText) {
        super(1);
        // The callback is invoked on every change without a null check, so it must be non-null.
        this.callback = (Function4<SimpleSheetDialog, CharSequence, TextInputLayout, EditText, Unit>) callback;
        this.dialog = dialog;
        this.layout = layout;
        this.editText = editText;
    }

    @Override
    public final Object invoke(Object textObject) {
        // Throws ClassCastException if the argument is not a CharSequence.
        CharSequence s = (CharSequence) textObject;
        this.callback.invoke(this.dialog, s, this.layout, this.editText);
        return Unit.INSTANCE;
    }
}
