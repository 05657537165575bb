/*
 * Collects calendar rows from a query Cursor into the list given at construction. Each row with a
 * non-null _id becomes one CalendarRepository.EventSource; a missing display name or account name
 * becomes an empty string and a missing color becomes 0. The list is filled in place, and the Unit
 * return carries no data.
 */
package app.di;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CalendarCursorReader extends Lambda implements Function1 {
    /**
     * The list is owned by the caller, and invoke only appends to it without clearing, so a second
     * call adds its rows after the first call's rows.
     */
    public final ArrayList<CalendarRepository.EventSource> $result;

    public CalendarCursorReader(ArrayList<CalendarRepository.EventSource> arrayList) {
        super(1);
        this.$result = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Cursor cur = (Cursor) obj;
        // Column indexes are looked up once before the loop and reused for every row.
        int columnIndex = cur.getColumnIndex("_id");
        int columnIndex2 = cur.getColumnIndex("calendar_displayName");
        int columnIndex3 = cur.getColumnIndex("account_name");
        int columnIndex4 = cur.getColumnIndex("calendar_color");
        // moveToNext advances from the cursor's current position, so rows the cursor has already
        // passed are not read.
        while (cur.moveToNext()) {
            Long calendarId = cur.isNull(columnIndex) ? null : Long.valueOf(cur.getLong(columnIndex));
            // Rows without an id are dropped, not added with a default id.
            if (calendarId != null) {
                long id = calendarId.longValue();
                String displayName = cur.isNull(columnIndex2) ? null : cur.getString(columnIndex2);
                if (displayName == null) {
                    displayName = "";
                }
                String accountName = cur.isNull(columnIndex3) ? null : cur.getString(columnIndex3);
                String str = accountName == null ? "" : accountName;
                Integer colorValue = cur.isNull(columnIndex4) ? null : Integer.valueOf(cur.getInt(columnIndex4));
                int color;
                if (colorValue != null) {
                    color = colorValue.intValue();
                } else {
                    color = 0;
                }
                this.$result.add(new CalendarRepository.EventSource(id, displayName, str, color));
            }
        }
        return Unit.INSTANCE;
    }
}
