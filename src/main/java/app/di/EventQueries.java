/*
 * The sample events of the at-a-glance previews (the calendar's enable dialog, EventItemBinder):
 * two events of today, from 10:00 to 11:00 and from 13:00 to 14:00 local time (so each stays
 * within the day, as the event tiles require), with their titles from the resources and a colour
 * each. They are not read from the calendar,
 * so the preview shows the same whether or not the calendar may be read.
 */
package app.di;

import android.content.Context;
import android.text.format.Time;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import dralalio.launcher.R;

public final class EventQueries {
    private static final long HOUR_MILLIS = 60L * 60L * 1000L;

    private EventQueries() {
    }

    public static List<CalendarEvent> getEvents(Context context) {
        List<CalendarEvent> events = new ArrayList<>(2);
        events.add(sampleEvent(context, -1L, R.string.sample_event_title_first,
                todayAt(10), R.color.sample_event_first));
        events.add(sampleEvent(context, -2L, R.string.sample_event_title_second,
                todayAt(13), R.color.sample_event_second));
        return events;
    }

    private static CalendarEvent sampleEvent(Context context, long id, int titleRes, long startMillis, int colorRes) {
        TimeZone zone = TimeZone.getDefault();
        long endMillis = startMillis + HOUR_MILLIS;
        int startDay = julianDay(startMillis, zone);
        int endDay = julianDay(endMillis, zone);
        return new CalendarEvent(id, context.getString(titleRes), startMillis, endMillis, startDay, endDay,
                false, 0, zone, null, ContextCompat.getColor(context, colorRes));
    }

    /** Today at the given hour, local time. */
    private static long todayAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The Julian day of a time in a zone, as CalendarContract.Instances' START_DAY counts. */
    private static int julianDay(long millis, TimeZone zone) {
        long offsetSeconds = zone.getOffset(millis) / 1000L;
        return Time.getJulianDay(millis, offsetSeconds);
    }
}
