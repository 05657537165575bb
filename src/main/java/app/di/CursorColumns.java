package app.di;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the name the DAO loaders call. */
public final class CursorColumns {
    private CursorColumns() {
    }

    /** The index of the column [name]; a missing column throws. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
