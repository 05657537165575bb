package app.di;

import android.widget.EditText;

import dralalio.launcher.dialog.SimpleSheetDialog;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function3;

public final class CityInputCallback extends LambdaBase implements Function3 {
    public final IconFetcher<CityResult> stateRef;
    public final WeatherWidget scope;

    public CityInputCallback(final IconFetcher<CityResult> stateRef, WeatherWidget scope) {
        super(3);
        this.stateRef = stateRef;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object layout, Object editText) {
        SimpleSheetDialog dialog = (SimpleSheetDialog)p1;
        TextInputLayout inputLayout = (TextInputLayout)layout;
        EditText inputEditText = (EditText)editText;
        ConfirmEditAction afterInput = new ConfirmEditAction(inputEditText, stateRef, scope, inputLayout, dialog, null);
        CoroutineBuilders.launch(dialog.lastCheckTime, null, afterInput,3);
        return Boolean.FALSE;
    }
}
