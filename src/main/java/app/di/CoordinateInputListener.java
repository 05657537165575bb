/*
 * Fills a sheet dialog's two text-input groups with latitude and longitude fields. Each field is
 * prefilled from the stored location, formatted with the decimal format, or from fixed defaults.
 * Only the longitude field is given the text watcher, which receives both fields and both layouts
 * along with the callback, number format and location sink. After setup the latitude field takes
 * focus and the soft keyboard is opened for it.
 */
package app.di;
import kotlin.jvm.internal.Lambda;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CoordinateInputListener extends Lambda<Unit> implements Function2<SimpleSheetDialog, View, Unit> {
    public final DecimalFormat coordinateFormat;
    public final GeoLocation location;
    public final WeatherWidget callback;
    public final NumberFormat numberFormat;
    public final IconFetcher<GeoLocation> locationSink;

    public CoordinateInputListener(DecimalFormat decimalFormat, GeoLocation geoLocation, WeatherWidget callback,
            NumberFormat numberFormat, IconFetcher<GeoLocation> locationSink) {
        super(2);
        this.coordinateFormat = decimalFormat;
        this.location = geoLocation;
        this.callback = callback;
        this.numberFormat = numberFormat;
        this.locationSink = locationSink;
    }

    @Override
    public final Unit invoke(SimpleSheetDialog dialogArg, View viewArg) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) dialogArg;
        View view = (View) viewArg;
        // Both groups reuse the same child ids, so each field and layout is looked up inside its
        // own group rather than across the whole view.
        View firstGroup = view.findViewById(R.id.text_input_view_group_1);
        View secondGroup = view.findViewById(R.id.text_input_view_group_2);
        EditText latitudeText = (EditText) firstGroup.findViewById(R.id.edit_text);
        EditText longitudeText = (EditText) secondGroup.findViewById(R.id.edit_text);
        TextInputLayout latitudeLayout = (TextInputLayout) firstGroup.findViewById(R.id.edit_text_input_layout);
        TextInputLayout longitudeLayout = (TextInputLayout) secondGroup.findViewById(R.id.edit_text_input_layout);
        Context context = simpleSheetDialog.context;
        Object resolverInstance = ContextCompat.class;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.arrows_vertical);
        CharSequence text = context.getText(R.string.coordinates_latitude);
        GeoLocation geoLocation = this.location;
        DecimalFormat decimalFormat = this.coordinateFormat;
        // Without a stored location the fields default to fixed coordinates
        InputFieldHelper.setupTextInput(latitudeLayout, latitudeText, decimalFormat.format(geoLocation != null ? (Number) Float.valueOf(geoLocation.latitude) : Double.valueOf(43.08d)), text, null, null, drawable, 12290, true, null, null, 5, 1584);
        Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.arrows_horizontal);
        // The watcher is built before the longitude field is set up because it is passed in as
        // that field's listener argument.
        CoordinateTextWatcher coordinateTextWatcher = new CoordinateTextWatcher(simpleSheetDialog, this.callback, this.numberFormat, latitudeText, longitudeText, latitudeLayout, longitudeLayout, this.locationSink);
        InputFieldHelper.setupTextInput(longitudeLayout, longitudeText, decimalFormat.format(geoLocation != null ? (Object) Float.valueOf(geoLocation.longitude) : Double.valueOf(-79.07d)), context.getText(R.string.coordinates_longitude), null, null, drawable2, 12290, true, null, coordinateTextWatcher, 0, 2608);
        latitudeText.requestFocus();
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT. Focus is requested first so the keyboard
        // attaches to the latitude field.
        simpleSheetDialog.host.getInputMethodManager().showSoftInput(latitudeText, 1);
        view.setOnFocusChangeListener(new DialogFocusChangeListener(simpleSheetDialog));
        return Unit.INSTANCE;
    }
}
