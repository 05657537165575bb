/*
 * Sheet dialog that shows a WeatherCalendarDialog adapter for a WeatherWidget2 in its recycler
 * view. While open, it listens for clock ticks from the TimeTextFormatter and for weather changes
 * on the widget. A tick refreshes the weather data and then rebuilds the tiles, while a weather
 * change only rebuilds them. Dismissal removes both listeners and marks the adapter loaded.
 */
package app.di;

import android.view.ContextThemeWrapper;

import dralalio.launcher.R;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.RecyclerSheetDialog;
import dralalio.launcher.ui.LauncherBaseActivity;

public final class CalendarDialog extends RecyclerSheetDialog<WeatherWidget2> implements TimeTextFormatter.TimeListener,
        WeatherLocationTracker.OnWeatherChangeListener {

    public final WeatherCalendarDialog adapter;
    public final TimeTextFormatter listener;

    public CalendarDialog(DialogHostContext activity, WeatherWidget2 widget,
                   BaseDialog.DialogPayload payload, AtAGlanceController glance,
                   TimeTextFormatter listener, Workspace workspace) {
        super(activity, widget, payload, R.string.calendar_dialog_title);
        this.listener = listener;
        WeatherConditionMapper theme = WeatherConditionMapper.INSTANCE;
        LauncherBaseActivity activity2 = activity.getActivity();
        // The adapter gets a context themed with WeatherOnBackground rather than the bare
        // activity, so the views it creates use that style.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity2,
                R.style.WeatherOnBackground);
        // True only when the widget is not set to use the network, the device is at least Android
        // M, and the activity says the READ_CALENDAR rationale should be shown; short-circuiting
        // means the rationale check is never called below M.
        boolean showPermissionRationale = !widget.useNetwork
                && BuildFlags.isAtLeastM
                && activity.getActivity().shouldShowRequestPermissionRationale(
                android.Manifest.permission.READ_CALENDAR);
        adapter = new WeatherCalendarDialog(widget,
                showPermissionRationale,
                contextThemeWrapper,
                glance,
                workspace.settings,
                workspace.notifications,
                workspace.resources,
                workspace.permissions,
                workspace.dialogs,
                workspace.prefs,
                workspace.navigator,
                workspace.intents);
        listener.addListener(this);
        recyclerView.setAdapter(adapter);
        widget.listener = this;
    }

    @Override
    public void cancelWork() {
        model.listener = null;
        listener.removeListener(this);
        adapter.loaded = true;
        super.cancelWork();
    }

    @Override
    public void onWeatherChanged() {
        adapter.rebuildTiles();
    }

    @Override
    public void onTimeChanged(long time) {
        model.refreshWeatherData();
        adapter.rebuildTiles();
    }
}
