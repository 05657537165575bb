package app.di;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The keyboard's done action of the manual coordinates dialog (CoordinateInputListener gives it
 * to the longitude field): saves both fields in the dialog's scope with a CoordinatesSaveAction,
 * which flags a field that doesn't parse and otherwise stores the location and closes the dialog.
 */
public final class CoordinateTextWatcher extends Lambda<Unit> implements Function0<Unit> {
    public final SimpleSheetDialog dialog;
    public final WeatherWidget widget;
    public final NumberFormat numberFormat;
    public final EditText latitudeText;
    public final EditText longitudeText;
    public final TextInputLayout latitudeLayout;
    public final TextInputLayout longitudeLayout;
    public final IconFetcher<GeoLocation> locationSink;

    public CoordinateTextWatcher(SimpleSheetDialog dialog, WeatherWidget widget, NumberFormat numberFormat,
            EditText latitudeText, EditText longitudeText, TextInputLayout latitudeLayout,
            TextInputLayout longitudeLayout, IconFetcher<GeoLocation> locationSink) {
        super(0);
        this.dialog = dialog;
        this.widget = widget;
        this.numberFormat = numberFormat;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.latitudeLayout = latitudeLayout;
        this.longitudeLayout = longitudeLayout;
        this.locationSink = locationSink;
    }

    @Override
    public Unit invoke() {
        BuildersKt.launch(dialog.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CoordinatesSaveAction(widget, numberFormat, latitudeText, longitudeText,
                        latitudeLayout, dialog, longitudeLayout, locationSink, null));
        return Unit.INSTANCE;
    }
}
