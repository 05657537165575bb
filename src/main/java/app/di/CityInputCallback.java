/*
 * Runs as a three-argument callback from a sheet dialog with a text field. It wraps the edit text,
 * its layout, the dialog and the shared state in a ConfirmEditAction and launches that as a
 * coroutine on the dialog's main scope. It then returns false at once, without waiting for the
 * coroutine.
 */
package app.di;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Lambda;


import android.widget.EditText;

import dralalio.launcher.dialog.SimpleSheetDialog;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function3;

public final class CityInputCallback extends Lambda<Boolean> implements Function3<SimpleSheetDialog, TextInputLayout, EditText, Boolean> {
    public final IconFetcher<CityResult> stateRef;
    public final WeatherWidget scope;

    public CityInputCallback(final IconFetcher<CityResult> stateRef, WeatherWidget scope) {
        // Arity 3 matches the three parameters of invoke.
        super(3);
        this.stateRef = stateRef;
        this.scope = scope;
    }

    @Override
    public final Boolean invoke(SimpleSheetDialog p1, TextInputLayout layout, EditText editText) {
        SimpleSheetDialog dialog = (SimpleSheetDialog)p1;
        TextInputLayout inputLayout = (TextInputLayout)layout;
        EditText inputEditText = (EditText)editText;
        ConfirmEditAction afterInput = new ConfirmEditAction(inputEditText, stateRef, scope, inputLayout, dialog, null);
        // Launching on the dialog's own scope ties the coroutine's lifetime to that dialog; with
        // DEFAULT start it is scheduled rather than run inline before the return below.
        BuildersKt.launch(dialog.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, afterInput);
        return Boolean.FALSE;
    }
}
