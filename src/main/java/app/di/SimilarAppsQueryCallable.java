/*
 * Runs a prepared Room query against SimilarApp on the DAO's database and maps each row to an
 * AppEntry. Column positions are looked up once by name, then the cursor is walked row by row.
 * Both the cursor and the query are given back in every case, so one instance can be called only
 * once.
 */
package app.di;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads the rows that the query selects from SimilarApp; the query is released afterwards. */
public final class SimilarAppsQueryCallable implements Callable<List<AppEntry>> {
    public final SimilarAppDao dao;
    public final RoomSQLiteQuery query;

    public SimilarAppsQueryCallable(SimilarAppDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AppEntry> call() {
        // False: the cursor is read directly, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each lookup throws if the query did not select that column.
            int original = CursorUtil.getColumnIndexOrThrow(cursor, "original_app_package_name");
            int similar = CursorUtil.getColumnIndexOrThrow(cursor, "similar_app_package_name");
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "similar_app_index");
            int flags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // Sized to the row count, so the list never grows.
            List<AppEntry> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null package-name columns stay null; numeric columns are read without a null
                // check.
                rows.add(new AppEntry(cursor.getInt(index), cursor.getInt(flags), cursor.getLong(timestamp),
                        cursor.isNull(original) ? null : cursor.getString(original),
                        cursor.isNull(similar) ? null : cursor.getString(similar)));
            }
            return rows;
        } finally {
            // Runs even when reading throws; releasing hands the query back to Room's pool, so it
            // must not be used afterwards.
            cursor.close();
            query.release();
        }
    }
}
