/*
 * Stores and reads screen sessions in the Oc table through Room. Sessions are written with item_id
 * NULL, and both reads filter on item_id IS NULL, so rows that belong to an item never mix into
 * the results. insert and sumDuration suspend through Room's coroutine helper, while between and
 * deleteBefore block and assert that they are outside a suspending transaction.
 */
package app;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.di.ActivityEntity;
import app.di.DeleteOlderStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of {@link SaveListener}, which the first commit lacks: the screen sessions are
 * rows of the Oc table without an item (the item columns that ActivityInsertAdapter leaves NULL for one),
 * their type in item_type.
 */
public final class SaveListenerImpl extends SaveListener {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ActivityEntity> insertAdapter;
    public final DeleteOlderStatement deleteOlderStatement;

    public SaveListenerImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ActivityEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that collides with a unique constraint replaces the
                // stored row instead of failing; item_id is a literal NULL, so only five values
                // are bound.
                return "INSERT OR REPLACE INTO `Oc` (`date`,`time_zone_offset`,`duration`,`flags`,`item_id`,`item_type`) "
                        + "VALUES (?,?,?,?,NULL,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ActivityEntity entry) {
                // Positions follow the column list: date from the start time, then the offset,
                // duration and flags, and the type at position 5.
                statement.bindLong(1, entry.startTimeMillis);
                statement.bindLong(2, entry.timeZoneOffset);
                statement.bindLong(3, entry.durationMillis);
                statement.bindLong(4, entry.flags);
                statement.bindLong(5, entry.type);
            }
        };
        this.deleteOlderStatement = new DeleteOlderStatement(database);
    }

    @Override
    public Object insert(ActivityEntity entry, Continuation<? super Unit> continuation) {
        // true runs the block in Room's transaction context; the explicit begin and end still
        // commit only when the insert returns normally.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertAdapter.insert(entry);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object sumDuration(long start, long end, Continuation<? super Long> continuation) {
        // TOTAL gives 0.0 rather than NULL when no row matches, and getLong reads that as 0.
        // BETWEEN includes both ends, so a session that starts exactly at end is counted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT TOTAL(duration) FROM Oc WHERE item_id IS NULL AND date BETWEEN (?) AND (?)", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        return CoroutinesRoom.execute(database, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public java.util.List<ActivityEntity> between(long start, long end) {
        // Columns come back in select order: type 0, date 1, duration 2, offset 3 and flags 4. The
        // constructor below reads them as type, offset, flags, date, duration.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT item_type, date, duration, time_zone_offset, flags FROM Oc "
                        + "WHERE item_id IS NULL AND date BETWEEN (?) AND (?) ORDER BY date", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            java.util.ArrayList<ActivityEntity> rows = new java.util.ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new ActivityEntity(cursor.getInt(0), cursor.getInt(3), cursor.getInt(4),
                        cursor.getLong(1), cursor.getLong(2)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteBefore(long time) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken on each call and handed back in finally, so it is released
        // even when the delete fails.
        SupportSQLiteStatement statement = deleteOlderStatement.acquire();
        statement.bindLong(1, time);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOlderStatement.release(statement);
        }
    }
}
