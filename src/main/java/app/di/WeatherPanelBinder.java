/*
 * Fills a weather bottom sheet's view when invoked with the dialog and the sheet's root view. It
 * sets clock and date text from the launcher events and hides the glance icon and temperature. It
 * then launches a coroutine in the dialog's work scope that is given the forecasts, those views
 * and a themed context. When showSettings is true, the location and units rows get icons, titles,
 * summaries and click listeners; otherwise both rows are hidden.
 */
package app.di;
import kotlin.jvm.internal.Lambda;


import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dralalio.launcher.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;
import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WeatherPanelBinder extends Lambda<Unit> implements Function2<SimpleSheetDialog, View, Unit> {
    /**
     * Decides whether the location and units rows are filled in or removed from the layout.
     */
    public final boolean showSettings;
    public final WeatherWidget viewModel;

    public WeatherPanelBinder(boolean showSettings, WeatherWidget viewModel) {
        // Arity 2, matching the two arguments of invoke.
        super(2);
        this.showSettings = showSettings;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(SimpleSheetDialog dialogObject, View viewObject) {
        SimpleSheetDialog dialog = dialogObject;
        View sheetView = (View) viewObject;
        View iLocationSetting = sheetView.findViewById(R.id.location_button);
        View iUseMetricSetting = sheetView.findViewById(R.id.use_metric_button);
        // The glance container; it and its icon and temperature children are handed to the loader
        // launched below.
        ViewGroup seven = sheetView.findViewById(R.id.at_a_glance_view);
        ImageView imageViewHumidity = seven.findViewById(R.id.weather_icon);
        TextView lowTemp = seven.findViewById(R.id.weather_temperature);

        TextView clock = sheetView.findViewById(R.id.clock);
        CharSequence clockSpan = this.viewModel.getLauncherEvents().getCurrentText();
        clock.setText(clockSpan);
        Typeface time = this.viewModel.getUiSettings().getFontSet().displayTypeface;
        clock.setTypeface(time);

        TextView clockDate = sheetView.findViewById(R.id.date);
        CharSequence localizedDate = this.viewModel.getLauncherEvents().formatCurrentDate();
        clockDate.setText(localizedDate);

        WeatherConditionMapper showInFahrenheit = WeatherConditionMapper.INSTANCE;
        Context context2 = seven.getContext();
        // The loader receives this WeatherOnBackground-styled wrapper instead of the plain glance
        // context.
        ContextThemeWrapper ContextThemeWrapper2 = new ContextThemeWrapper(context2, R.style.WeatherOnBackground);
        final ArrayList weatherViewModels = this.viewModel.getForecasts();
        // 4 is View.INVISIBLE: both views stay hidden but keep their layout space.
        imageViewHumidity.setVisibility(4);
        lowTemp.setVisibility(4);
        // Fire-and-forget: invoke returns without waiting for the loader, which runs in the
        // dialog's workScope.
        BuildersKt.launch(dialog.workScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeatherGlanceLoader(weatherViewModels, seven, imageViewHumidity, lowTemp, ContextThemeWrapper2, null));
        if (this.showSettings) {
            // findViewById checks the view itself first, so searching location_button for its own
            // id returns that same view.
            View iconView = iLocationSetting.findViewById(R.id.location_button);
            ImageView ivIcon = iconView.findViewById(R.id.icon_image_view);
            TextView tvHeader = iconView.findViewById(R.id.header_text_view);
            TextView tvContent = iconView.findViewById(R.id.content_text_view);
            Context context3 = iconView.getContext();
            Object loadLabelInThread = ResourceManagerInternal.get();
            Drawable icon = AppCompatResources.getDrawable(context3, R.drawable.ic_location_on_24dp);
            ivIcon.setImageDrawable(icon);
            CharSequence title = iconView.getContext().getText(R.string.pref_weather_location);
            tvHeader.setText(title);
            SharedPreferences appsToRemove = this.viewModel.getPreferences();
            // Saved location name; null when none is stored.
            String invoke = appsToRemove.getString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null);
            ProcessSession score = this.viewModel.getPerception();
            Context context4 = this.viewModel.getContext();
            // Without a saved name, fall back to the name of the current location
            if (invoke == null) {
                String name;
                GeoLocation newText = score.getStream();
                // With no current location either, the name stays null.
                if (newText != null) {
                    CityResult currentLun = new CityResult(newText, null);
                    name = currentLun.getName();
                } else {
                    name = null;
                }
                invoke = name;
            }
            // With no name at all, the "none" summary is shown. With a name and
            // WEATHER_LOCATION_IS_DYNAMIC set, concatenation_dot joins the "automatic" label and
            // the name. Otherwise the name is shown as it is.
            if (invoke == null) {
                invoke = context4.getString(R.string.pref_weather_location_summary_none);
            } else if (appsToRemove.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
                Object arg1 = context4.getText(R.string.weather_location_automatic);
                invoke = context4.getString(R.string.concatenation_dot, arg1, invoke);
            }
            tvContent.setText(invoke);
            // Tapping the row hands the view model to LocationClickListener.
            iconView.setOnClickListener(new LocationClickListener(this.viewModel));
            // Same self-lookup as above: this is the use_metric_button view itself.
            View sheetView4 = iUseMetricSetting.findViewById(R.id.use_metric_button);
            ImageView icIcon = sheetView4.findViewById(R.id.icon_image_view);
            TextView icHeaderText = sheetView4.findViewById(R.id.header_text_view);
            TextView icContentText = sheetView4.findViewById(R.id.content_text_view);
            Context weatherCondition2 = sheetView4.getContext();
            Drawable weatherCondition = AppCompatResources.getDrawable(weatherCondition2, R.drawable.ic_ruler);
            icIcon.setImageDrawable(weatherCondition);
            CharSequence weatherDay = sheetView4.getContext().getText(R.string.pref_weather_units);
            icHeaderText.setText(weatherDay);
            Context cityName = sheetView4.getContext();
            CharSequence unitText;
            // The perception session's isRunning picks the label: true shows metric, false shows
            // imperial.
            if (!score.isRunning()) {
                unitText = cityName.getText(R.string.weather_unit_imperial);
            } else {
                unitText = cityName.getText(R.string.weather_unit_metric);
            }
            icContentText.setText(unitText);
            // Tapping the units row hands the view model to UnitsClickListener.
            sheetView4.setOnClickListener(new UnitsClickListener(this.viewModel));
        } else {
            // 8 is View.GONE, so both rows take no space when settings are not shown.
            iLocationSetting.setVisibility(8);
            iUseMetricSetting.setVisibility(8);
        }

        return Unit.INSTANCE;
    }
}
