/*
 * A click callback for a calendar dialog's header tile. It builds a time intent from the tile's
 * timeMillis, launches it from the dialog's context with the clicked view, and then asks the
 * dialog to reload in the background.
 */
package app.di;
import kotlin.jvm.internal.Lambda;


import android.content.Intent;
import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HeaderTileClick extends Lambda implements Function2 {
    public final WeatherCalendarDialog dialog;

    public HeaderTileClick(WeatherCalendarDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object viewArg, Object tileArg) {
        View view = (View) viewArg;
        WeatherCalendarDialog.HeaderTile tile = (WeatherCalendarDialog.HeaderTile) tileArg;
        Intent intent = CalendarRepository.Companion.createTimeIntent(tile.timeMillis);
        ActivityLauncher.launch(this.dialog.context, intent, view);
        // The reload comes after the launch, so a launch that throws skips it.
        WeatherCalendarDialog.reloadInBackground(this.dialog);
        return Unit.INSTANCE;
    }
}
