/*
 * Turns the rows of a calendar-instances Cursor into CalendarEvent objects and appends them to a
 * list supplied by the caller. Invoking the function reads the column indexes once, then walks the
 * cursor row by row. Each row gets a placeholder title when its title is blank. A row is skipped
 * when an equal event is already in the list or its access level is 1. The collected events are
 * the list itself, so invoke returns only Unit.
 */
package app.di;

import android.database.Cursor;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CalendarEventReader extends Lambda implements Function1 {
        /**
         * Owned by the caller and changed in place, so events from successive cursors build up and
         * each new row is checked against all of them.
         */
        public final List<CalendarEvent> events;
        public final CalendarRepository repository;
        /**
         * Handed unchanged to every event built from the cursor.
         */
        public final TimeZone timeZone;

        public CalendarEventReader(TimeZone timeZone, ArrayList events, CalendarRepository repository) {
            super(1);
            this.timeZone = timeZone;
            this.events = events;
            this.repository = repository;
        }

        @Override
        public Object invoke(Object input) {
            Cursor cursor = (Cursor) input;
            String title;
            // getColumnIndex returns -1 for an absent column; among the reads below, only location
            // and color check for that.
            int idxId = cursor.getColumnIndex("event_id");
            int idxName = cursor.getColumnIndex("title");
            int idxStartTime = cursor.getColumnIndex("begin");
            int idxEndTime = cursor.getColumnIndex("end");
            int idxStartDay = cursor.getColumnIndex("startDay");
            int idxEndDay = cursor.getColumnIndex("endDay");
            int idxAllDay = cursor.getColumnIndex("allDay");
            int idxAccessLevel = cursor.getColumnIndex("accessLevel");
            int idxLocation = cursor.getColumnIndex("eventLocation");
            int idxColor = cursor.getColumnIndex("displayColor");
            // moveToNext starts from the cursor's current position, so a fresh cursor is read from
            // its first row to its last.
            while (cursor.moveToNext()) {
                int accessLevel = cursor.getInt(idxAccessLevel);
                // A SQL NULL title becomes null here and then an empty string, which counts as
                // blank; for example, "   " with access level 2 becomes the busy text.
                String rawTitle = cursor.isNull(idxName) ? null : cursor.getString(idxName);
                // Blank titles get a placeholder: "busy" for access level 2, otherwise "no title".
                CalendarEvent calendarEvent2 = new CalendarEvent(
                        cursor.getLong(idxId),
                        StringsKt.isBlank((title = (rawTitle == null ? "" : rawTitle)))
                                ? (accessLevel == 2
                                    ? this.repository.context.getString(R.string.calendar_event_busy)
                                    : this.repository.context.getString(R.string.calendar_event_no_title))
                                : title,
                        cursor.getLong(idxStartTime),
                        cursor.getLong(idxEndTime),
                        cursor.getInt(idxStartDay),
                        cursor.getInt(idxEndDay),
                        cursor.getInt(idxAllDay) != 0,
                        accessLevel,
                        timeZone,
                        idxLocation < 0 || cursor.isNull(idxLocation) ? null : cursor.getString(idxLocation),
                        idxColor < 0 ? 0 : cursor.getInt(idxColor));
                // contains depends on CalendarEvent equality, so a row that repeats an earlier one
                // adds nothing.
                if (!events.contains(calendarEvent2) && accessLevel != 1) {
                    events.add(calendarEvent2);
                }
            }
            // Unit is returned because the real output is what was added to events.
            return Unit.INSTANCE;
        }
    }
