/*
 * Implements TimelineDao on the Notification table: four queries map rows into NotificationEntity
 * objects, one method deletes rows by post time and one inserts a row. Each read acquires a pooled
 * RoomSQLiteQuery, binds its parameters, runs it through the shared RoomDatabase, and converts the
 * cursor column by column. Each read then closes the cursor and releases the query, whether it
 * returns or throws. Each write runs inside a transaction that is marked successful only after the
 * statement or insert completes, so a thrown exception leaves endTransaction to roll it back. The
 * delete reuses one SharedSQLiteStatement held for the DAO's lifetime, acquired and released
 * around each call.
 */
package app.di;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads and writes the Notification table through a RoomDatabase. Every method asserts it is
 * not called from a suspending transaction before touching the database.
 */
public final class NotificationDaoImpl implements TimelineDao {
    /**
     * Every query, transaction and statement in this class goes through this one database
     * instance.
     */
    public final RoomDatabase database;

    /**
     * Performs the row insert for save; it is built once here so every save reuses it.
     */
    public final NotificationInsertionAdapter insertionAdapter;

    /**
     * Compiled once and shared; each use must acquire it and then release it so the next call can
     * reuse it.
     */
    public final DeletePostedBeforeStatement deleteBeforePostTimeStatement;

    /**
     * Only wires the helpers to the given database; no query runs until a method is called.
     */
    public NotificationDaoImpl(RoomDatabase shortcutDatabase) {
        super();
        this.database = shortcutDatabase;
        this.insertionAdapter = new NotificationInsertionAdapter(shortcutDatabase);
        new DeleteAllNotificationsStatement(shortcutDatabase);
        this.deleteBeforePostTimeStatement = new DeletePostedBeforeStatement(shortcutDatabase);
    }

    // Notifications removed within the time range, filtered by removal reason, flags and category.
    @Override
    public ArrayList<NotificationEntity> findBetween(long windowStart, long windowEnd) {
        // Rows with removed_reason 1, -6 or -3 always pass, while reason 8 passes only when bit 1
        // of flags is set and category is outside the three listed values. In SQLite & binds
        // tighter than !=, so flags 3 passes (3 & 1 = 1) and flags 2 fails. A NULL category makes
        // NOT IN yield NULL, so such reason-8 rows are dropped. BETWEEN is inclusive at both ends,
        // so with a window of 100 to 200 a row removed at 200 is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Notification\n        WHERE (\n                (\n                    removed_reason IN (\n                        1,\n                        -6,\n                        -3\n                    )\n                ) OR (\n                    removed_reason = 8\n                    AND flags & 1 != 0\n                    AND category NOT IN  (\n                        'transport',\n                        'progress',\n                        'service'\n                    )\n                )\n            )\n            AND removed_time BETWEEN (?) AND (?)\n        ORDER BY removed_time ASC\n        ", 2);
        // Bind positions are 1-based and follow the placeholder order: windowStart is the lower
        // bound and windowEnd the upper; if windowStart is greater than windowEnd no row can
        // match.
        query.bindLong(1, windowStart);
        query.bindLong(2, windowEnd);
        RoomDatabase active = this.database;
        active.assertNotSuspendingTransaction();
        // The cursor opened here is owned by this method and must be closed in the finally block
        // below.
        Cursor cursor = active.query(query, null);
        try {
            // Each index is looked up by the column name in the string and throws if that column
            // is absent; several local names do not match their column (importance holds the
            // channel_name index, category holds removed_reason, shortcutId holds category), so go
            // by the string.
            int rootConstraintId = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int packageId = CursorUtil.getColumnIndexOrThrow(cursor, "package");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "reference_time");
            int red = CursorUtil.getColumnIndexOrThrow(cursor, "removed_time");
            int offsetSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
            int channelName = CursorUtil.getColumnIndexOrThrow(cursor, "parent_channel_id");
            int importance = CursorUtil.getColumnIndexOrThrow(cursor, "channel_name");
            int entityKey = CursorUtil.getColumnIndexOrThrow(cursor, "importance");
            int articleLabel = CursorUtil.getColumnIndexOrThrow(cursor, "sentiment");
            int category = CursorUtil.getColumnIndexOrThrow(cursor, "removed_reason");
            int shortcutId = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int bubbleFlags = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int flags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            // Presized to the row count so adding every row never grows the list; an empty result
            // yields an empty list, not null.
            ArrayList memoryLeak = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns and sentiment are guarded with isNull so SQL NULL becomes Java
                // null; user, the three times, time_zone_offset, importance, removed_reason and
                // flags are read directly.
                String string = cursor.isNull(rootConstraintId) ? null : cursor.getString(rootConstraintId);
                String string2 = cursor.isNull(packageId) ? null : cursor.getString(packageId);
                long appSettingsState = cursor.getLong(userId);
                long currentTimeMillis = cursor.getLong(appName);
                long currentTimeStamp = cursor.getLong(time);
                long id2 = cursor.getLong(red);
                int i = cursor.getInt(offsetSeconds);
                String string3 = cursor.isNull(id) ? null : cursor.getString(id);
                String string4 = cursor.isNull(channelName) ? null : cursor.getString(channelName);
                String string5 = cursor.isNull(importance) ? null : cursor.getString(importance);
                int id3 = cursor.getInt(entityKey);
                // Boxed so that a NULL sentiment stays distinct from a stored zero.
                Integer valueOf = cursor.isNull(articleLabel) ? null : Integer.valueOf(cursor.getInt(articleLabel));
                int eventId = cursor.getInt(category);
                String string6 = cursor.isNull(shortcutId) ? null : cursor.getString(shortcutId);
                String string7 = cursor.isNull(bubbleFlags) ? null : cursor.getString(bubbleFlags);
                int updateRequest = cursor.getInt(flags);
                // Arguments follow the lookup order above, key first and flags last; reordering
                // either side silently moves values into the wrong fields.
                memoryLeak.add(new NotificationEntity(string, string2, appSettingsState, currentTimeMillis, currentTimeStamp, id2, i,
                        string3, string4, string5, id3, valueOf, eventId, string6, string7, updateRequest));
            }
            return memoryLeak;
        } finally {
            // Runs on return or exception; the cursor is closed before the query goes back to
            // Room's pool, where another caller may reuse it.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteOlderThan(long j) {
        // Strictly older only: with j = 1000, a row posted at 999 is deleted and one posted at
        // exactly 1000 is kept.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteBeforePostTimeStatement.acquire();
        acquire.bindLong(1, j);
        // The transaction starts after binding; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement is
            // free for the next call.
            this.deleteBeforePostTimeStatement.release(acquire);
        }
    }

    @Override
    public ArrayList<NotificationEntity> findAfter(long j) {
        // Inclusive lower bound on post_time, newest first: with j = 1000, rows posted at 1000 and
        // later come back, and a row posted at 999 does not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Notification\n        WHERE post_time >= (?)\n        ORDER BY post_time DESC\n        ", 1);
        query.bindLong(1, j);
        RoomDatabase active = this.database;
        active.assertNotSuspendingTransaction();
        Cursor cursor = active.query(query, null);
        try {
            int rootConstraintId = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int packageId = CursorUtil.getColumnIndexOrThrow(cursor, "package");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "reference_time");
            int red = CursorUtil.getColumnIndexOrThrow(cursor, "removed_time");
            int offsetSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
            int channelName = CursorUtil.getColumnIndexOrThrow(cursor, "parent_channel_id");
            int importance = CursorUtil.getColumnIndexOrThrow(cursor, "channel_name");
            int entityKey = CursorUtil.getColumnIndexOrThrow(cursor, "importance");
            int articleLabel = CursorUtil.getColumnIndexOrThrow(cursor, "sentiment");
            int category = CursorUtil.getColumnIndexOrThrow(cursor, "removed_reason");
            int shortcutId = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int bubbleFlags = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int flags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            // Row mapping here is the same as in findBetween; a change to the entity constructor
            // must be applied in all four readers.
            ArrayList memoryLeak = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(rootConstraintId) ? null : cursor.getString(rootConstraintId);
                String string2 = cursor.isNull(packageId) ? null : cursor.getString(packageId);
                long appSettingsState = cursor.getLong(userId);
                long currentTimeMillis = cursor.getLong(appName);
                long currentTimeStamp = cursor.getLong(time);
                long id2 = cursor.getLong(red);
                int i = cursor.getInt(offsetSeconds);
                String string3 = cursor.isNull(id) ? null : cursor.getString(id);
                String string4 = cursor.isNull(channelName) ? null : cursor.getString(channelName);
                String string5 = cursor.isNull(importance) ? null : cursor.getString(importance);
                int id3 = cursor.getInt(entityKey);
                Integer valueOf = cursor.isNull(articleLabel) ? null : Integer.valueOf(cursor.getInt(articleLabel));
                int eventId = cursor.getInt(category);
                String string6 = cursor.isNull(shortcutId) ? null : cursor.getString(shortcutId);
                String string7 = cursor.isNull(bubbleFlags) ? null : cursor.getString(bubbleFlags);
                int updateRequest = cursor.getInt(flags);
                memoryLeak.add(new NotificationEntity(string, string2, appSettingsState, currentTimeMillis, currentTimeStamp, id2, i,
                        string3, string4, string5, id3, valueOf, eventId, string6, string7, updateRequest));
            }
            return memoryLeak;
        } finally {
            // Cleanup order matches findBetween: close the cursor first, then return the query to
            // the pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void save(NotificationEntity notificationEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(notificationEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList<NotificationEntity> findWithinWindow(long j, long j2) {
        // Unlike findBetween there is no filter on removed_reason, flags or category and no ORDER
        // BY, so row order is whatever SQLite yields; bounds are inclusive, with j as the lower
        // bound and j2 as the upper.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Notification\n        WHERE removed_time BETWEEN (?) AND (?)\n        ", 2);
        query.bindLong(1, j);
        query.bindLong(2, j2);
        RoomDatabase active = this.database;
        active.assertNotSuspendingTransaction();
        Cursor cursor = active.query(query, null);
        try {
            int rootConstraintId = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int packageId = CursorUtil.getColumnIndexOrThrow(cursor, "package");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "reference_time");
            int red = CursorUtil.getColumnIndexOrThrow(cursor, "removed_time");
            int offsetSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
            int channelName = CursorUtil.getColumnIndexOrThrow(cursor, "parent_channel_id");
            int importance = CursorUtil.getColumnIndexOrThrow(cursor, "channel_name");
            int entityKey = CursorUtil.getColumnIndexOrThrow(cursor, "importance");
            int articleLabel = CursorUtil.getColumnIndexOrThrow(cursor, "sentiment");
            int category = CursorUtil.getColumnIndexOrThrow(cursor, "removed_reason");
            int shortcutId = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int bubbleFlags = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int flags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            // Same column-to-constructor mapping as the other list readers; an empty window
            // returns an empty list.
            ArrayList memoryLeak = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(rootConstraintId) ? null : cursor.getString(rootConstraintId);
                String string2 = cursor.isNull(packageId) ? null : cursor.getString(packageId);
                long appSettingsState = cursor.getLong(userId);
                long currentTimeMillis = cursor.getLong(appName);
                long currentTimeStamp = cursor.getLong(time);
                long id2 = cursor.getLong(red);
                int i = cursor.getInt(offsetSeconds);
                String string3 = cursor.isNull(id) ? null : cursor.getString(id);
                String string4 = cursor.isNull(channelName) ? null : cursor.getString(channelName);
                String string5 = cursor.isNull(importance) ? null : cursor.getString(importance);
                int id3 = cursor.getInt(entityKey);
                Integer valueOf = cursor.isNull(articleLabel) ? null : Integer.valueOf(cursor.getInt(articleLabel));
                int eventId = cursor.getInt(category);
                String string6 = cursor.isNull(shortcutId) ? null : cursor.getString(shortcutId);
                String string7 = cursor.isNull(bubbleFlags) ? null : cursor.getString(bubbleFlags);
                int updateRequest = cursor.getInt(flags);
                memoryLeak.add(new NotificationEntity(string, string2, appSettingsState, currentTimeMillis, currentTimeStamp, id2, i,
                        string3, string4, string5, id3, valueOf, eventId, string6, string7, updateRequest));
            }
            return memoryLeak;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public NotificationEntity openTable(String str) {
        // Picks the single latest row for the key, by highest removed_time and then highest
        // post_time; two rows with removed_time 50 and post_time 10 and 20 yield the one posted at
        // 20. Backticks quote key as a column identifier.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Notification\n        WHERE `key` = (?)\n        ORDER BY removed_time DESC, post_time DESC\n        LIMIT 1\n        ", 1);
        query.bindString(1, str);
        RoomDatabase active = this.database;
        active.assertNotSuspendingTransaction();
        Cursor cursor = active.query(query, null);
        try {
            int rootConstraintId = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int packageId = CursorUtil.getColumnIndexOrThrow(cursor, "package");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "reference_time");
            int red = CursorUtil.getColumnIndexOrThrow(cursor, "removed_time");
            int offsetSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
            int channelName = CursorUtil.getColumnIndexOrThrow(cursor, "parent_channel_id");
            int importance = CursorUtil.getColumnIndexOrThrow(cursor, "channel_name");
            int entityKey = CursorUtil.getColumnIndexOrThrow(cursor, "importance");
            int articleLabel = CursorUtil.getColumnIndexOrThrow(cursor, "sentiment");
            int category = CursorUtil.getColumnIndexOrThrow(cursor, "removed_reason");
            int shortcutId = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int bubbleFlags = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int flags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            // Stays null when no row has this key, so callers get null rather than an exception.
            NotificationEntity wrap = null;
            if (cursor.moveToFirst()) {
                // Local names differ from the list readers here: string2 holds key and string
                // holds shortcut_id, yet the constructor below still receives the values in column
                // order.
                String string2 = cursor.isNull(rootConstraintId) ? null : cursor.getString(rootConstraintId);
                String string3 = cursor.isNull(packageId) ? null : cursor.getString(packageId);
                long appSettingsState = cursor.getLong(userId);
                long currentTimeMillis = cursor.getLong(appName);
                long currentTimeStamp = cursor.getLong(time);
                long id2 = cursor.getLong(red);
                int i = cursor.getInt(offsetSeconds);
                String string4 = cursor.isNull(id) ? null : cursor.getString(id);
                String string5 = cursor.isNull(channelName) ? null : cursor.getString(channelName);
                String string6 = cursor.isNull(importance) ? null : cursor.getString(importance);
                int id3 = cursor.getInt(entityKey);
                Integer valueOf = cursor.isNull(articleLabel) ? null : Integer.valueOf(cursor.getInt(articleLabel));
                int eventId = cursor.getInt(category);
                String string7;
                if (cursor.isNull(shortcutId)) {
                    string7 = null;
                } else {
                    string7 = cursor.getString(shortcutId);
                }
                String string = cursor.isNull(bubbleFlags) ? null : cursor.getString(bubbleFlags);
                int updateRequest = cursor.getInt(flags);

                // Same argument order as the list readers: key, package, user, then the times,
                // ending with shortcut_id and flags.
                wrap = new NotificationEntity(string2, string3, appSettingsState, currentTimeMillis, currentTimeStamp,
                        id2, i, string4, string5, string6, id3,
                        valueOf, eventId, string7, string, updateRequest);
            }
            return wrap;
        } finally {
            // Close and release run even when no row matched or the mapping threw.
            cursor.close();
            query.release();
        }
    }
}
