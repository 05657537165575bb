/*
 * Maps a cursor to the long in column 0 of its next row, or null when no row remains.
 */
package app.di;

import android.database.Cursor;

public final class CursorLongMapper implements Mapper.RowHandler {
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Advances the cursor, so each call consumes one row.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return null;
    }
}
