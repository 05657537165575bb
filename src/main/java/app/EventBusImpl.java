/*
 * Counts the stored routines with one SQL query, run through Room's coroutine helper so that the
 * suspend call leaves the caller's thread while the cursor is read.
 */
package app;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

/** The Room implementation of {@link EventBus}, which the first commit lacks: its one query on ContextualProfile. */
public final class EventBusImpl extends EventBus {
    public final RoomDatabase database;

    public EventBusImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ContextualProfile", 0);
        // false means the read needs no transaction; the cursor and the pooled query are both
        // freed in finally, even when reading throws.
        return CoroutinesRoom.execute(database, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // COUNT(*) yields one row, so the 0 fallback is reached only if the cursor comes
                // back empty.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }
}
