package app.di;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

/**
 * A calendar event of the agenda sheet: a tap opens the event in the calendar app (at this
 * tile's day of the event) and reloads the sheet afterwards, so that changes made there show.
 */
public final class TileClickListener implements View.OnClickListener {
    public final CalendarEventTile tile;
    public final WeatherCalendarDialog.EventTileViewHolder holder;
    public final WeatherCalendarDialog dialog;

    public TileClickListener(CalendarEventTile tile, WeatherCalendarDialog.EventTileViewHolder holder,
            WeatherCalendarDialog dialog) {
        this.tile = tile;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CalendarEvent event = tile.event;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId));
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startMillis);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endMillis);
        ActivityLauncher.launch(dialog.context, intent, view);
        WeatherCalendarDialog.reloadInBackground(dialog);
    }
}
