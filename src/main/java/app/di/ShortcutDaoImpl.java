/*
 * Reads and writes rows of the Shortcut table through Room. Reads acquire a pooled
 * RoomSQLiteQuery, bind their arguments and run the SQL. They then copy each cursor row into a
 * ShortcutRecord, a ShortcutKey, a ShortcutUpdateRecord, an Integer, a byte array or an int array.
 * Inserts, updates and deletes run inside a transaction on the shared RoomDatabase, and the write
 * adapters are built once in the constructor over that same database. Every public method calls
 * assertNotMainThread before touching the database, so callers must run them on a background
 * thread; each read closes its cursor and releases its query whether it returns or throws.
 */
package app.di;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no mutable state of its own: the database and the adapters are final and set once in the
 * constructor, so every method sees the same objects for the life of the instance.
 */
public final class ShortcutDaoImpl implements ShortcutDao {
    /**
     * The single RoomDatabase that every read queries and every adapter is built over; its
     * beginTransaction, setTransactionSuccessful and endTransaction calls bracket all the writes
     * in this class.
     */
    public final RoomDatabase database;
    /**
     * Used only by updateUsage to write a ShortcutUpdateRecord, the same type that
     * getPinnedSummaries builds from a subset of the table's columns.
     */
    public final ShortcutPartialUpdateAdapter updateAdapter;
    /**
     * Used only by insertAll, for writing a whole list in one call; it is a separate adapter type
     * from insertAdapter.
     */
    public final ShortcutInsertAdapter bulkInsertAdapter;
    /**
     * Used only by insert, which is the one write path here that hands a generated row id back to
     * its caller.
     */
    public final ShortcutInsertAdapter2 insertAdapter;
    /**
     * A shared compiled statement that deleteAll acquires before running and releases afterwards,
     * so the compiled form can be handed out again on the next call.
     */
    public final ShortcutDeleteAllAdapter deleteAllAdapter;
    /**
     * Used only by update to write a complete ShortcutRecord.
     */
    public final ShortcutFullUpdateAdapter fullUpdateAdapter;

    /**
     * Builds each adapter against the same database instance passed in, so every write joins that
     * database's transactions; no SQL runs during construction.
     */
    public ShortcutDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ShortcutInsertAdapter2(database);
        this.bulkInsertAdapter = new ShortcutInsertAdapter(database);
        this.fullUpdateAdapter = new ShortcutFullUpdateAdapter(database);
        this.updateAdapter = new ShortcutPartialUpdateAdapter(database);
        new ShortcutUsageUpdateQuery(database);
        this.deleteAllAdapter = new ShortcutDeleteAllAdapter(database);
    }

    /**
     * Inserts the whole list inside one transaction, so if the adapter throws part way through,
     * none of the list's rows are kept.
     */
    @Override
    public void insertAll(ArrayList records) {
        database.assertNotMainThread();
        // The transaction must be open before the adapter runs; setTransactionSuccessful is
        // reached only when insert returns normally, which is what lets endTransaction commit
        // instead of rolling back.
        database.beginTransaction();
        try {
            bulkInsertAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed: it commits when
            // marked successful and rolls back when an exception skipped the marking.
            database.endTransaction();
        }
    }

    /**
     * Inserts one record and returns the row id produced by insertAdapter; the id is captured
     * before the commit is marked, and the finally block still ends the transaction before the
     * caller receives it.
     */
    @Override
    public long insert(ShortcutRecord record) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The id is held in a local so it can be returned after setTransactionSuccessful
            // without running the insert twice.
            long rowId = insertAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Looks up one full record by primary key and returns null when no row has that id.
     */
    @Override
    public ShortcutRecord getById(int id) {
        ShortcutRecord record;
        byte[] blob;
        // The second argument to acquire is the number of placeholders, here one; the query object
        // comes from Room's pool and is handed back with release on every exit path below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Shortcut WHERE id = (?)", 1);
        // The int id is widened to long for binding; placeholder indexes start at 1, not 0.
        query.bindLong(1, id);
        RoomDatabase db = database;
        db.assertNotMainThread();
        // The null argument means no cancellation signal is attached to this query.
        Cursor cursor = db.query(query, null);
        try {
            // Column indexes are resolved by name once, before any row is read, so the mapping
            // does not depend on the column order that SELECT * returns; a missing column throws
            // IllegalArgumentException even when no row would match.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // Only the first row is read; id is compared for equality, so a missing id leaves
            // moveToFirst false and the method returns null.
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(columnIndexOrThrow);
                // Each text column is tested with isNull first so that an SQL NULL becomes a Java
                // null instead of going through getString.
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                // user is read as a long, while flags, type, fallback_app_id, app_id, usage and
                // rank are read as ints further on.
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                // The constructor takes 21 values in table column order from id through
                // custom_icon_id; custom_icon_id is boxed into a Long so that a NULL column stays
                // null instead of becoming a number.
                record = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, cursor.getInt(columnIndexOrThrow11), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12), cursor.getLong(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15), cursor.getInt(columnIndexOrThrow16), cursor.getInt(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                // icon, icon_not_badged, original_icon_color and icon_color are not constructor
                // arguments, so they are assigned as fields after the record is built; both blob
                // columns keep NULL as null.
                record.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                if (cursor.isNull(columnIndexOrThrow23)) {
                    blob = null;
                } else {
                    blob = cursor.getBlob(columnIndexOrThrow23);
                }
                record.iconNotBadged = blob;
                record.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                record.iconColor = cursor.getInt(columnIndexOrThrow25);
            } else {
                record = null;
            }
            // On the normal path the cursor is closed and the pooled query released before the
            // record is returned, since the record already holds copies of the values it needs.
            cursor.close();
            query.release();
            return record;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    /**
     * Returns the records for one package, class and user whose flags pass a bit test, in display
     * order.
     */
    @Override
    public ArrayList getVisibleForComponent(String pkg, String cls, long user) {
        // Three placeholders: package, class, user. The class_name IS NULL branch lets rows with
        // no class match whatever cls is passed. SQLite binds & tighter than !=, so the filter is
        // (flags & 20) != 0: flags 4 gives 4 and is kept, 16 gives 16 and is kept, 2 gives 0 and
        // is dropped. ORDER BY (flags & 4) DESC puts rows with that bit (value 4) ahead of rows
        // without (value 0), then rank ascending, so (flags 4, rank 5) comes before (flags 16,
        // rank 1).
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Shortcut\n        WHERE package_name = (?)\n            AND (class_name = (?) OR class_name IS NULL)\n            AND user = (?)\n            AND flags & 20 != 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ", 3);
        // Bind positions follow the order of the question marks in the SQL: 1 package_name, 2
        // class_name, 3 user.
        query.bindString(1, pkg);
        query.bindString(2, cls);
        query.bindLong(3, user);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // Same name-based column lookup as getById, done once before the loop rather than per
            // row.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // The list is pre-sized to the row count so it does not grow while filling; with no
            // matching rows it is returned empty, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // in the order given by ORDER BY.
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                int i2 = cursor.getInt(columnIndexOrThrow11);
                byte[] blob = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12);
                long j2 = cursor.getLong(columnIndexOrThrow13);
                int i3 = cursor.getInt(columnIndexOrThrow14);
                int i4 = cursor.getInt(columnIndexOrThrow15);
                int i5 = cursor.getInt(columnIndexOrThrow16);
                int i6 = cursor.getInt(columnIndexOrThrow17);
                // The row is mapped the same way as in getById: 21 constructor values in column
                // order, NULL text, blob and custom_icon_id columns kept as null.
                ShortcutRecord shortcutRecord = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, i2, blob, j2, i3, i4, i5, i6, cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                // These four columns are set after construction because the constructor does not
                // take them.
                shortcutRecord.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                shortcutRecord.iconNotBadged = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getBlob(columnIndexOrThrow23);
                shortcutRecord.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                shortcutRecord.iconColor = cursor.getInt(columnIndexOrThrow25);
                // Appending in cursor order keeps the SQL sort order in the returned list.
                arrayList.add(shortcutRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes a full ShortcutRecord through fullUpdateAdapter inside a transaction, committing only
     * if the adapter returns normally.
     */
    @Override
    public void update(ShortcutRecord record) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // handle runs inside the open transaction, so an exception here skips
            // setTransactionSuccessful and endTransaction rolls the change back.
            fullUpdateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes a ShortcutUpdateRecord through updateAdapter inside a transaction, following the same
     * begin, mark successful, end pattern as update.
     */
    @Override
    public void updateUsage(ShortcutUpdateRecord data) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the partial update.
            updateAdapter.handle(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every row whose id is in the list, using one statement whose placeholder count is
     * built to match the list size.
     */
    @Override
    public void deleteByIds(ArrayList ids) {
        database.assertNotMainThread();
        // The SQL is assembled per call because the number of placeholders depends on the list:
        // for ids [3, 7, 9] the text becomes DELETE FROM Shortcut WHERE id IN (?,?,?); an empty
        // list produces IN () with nothing to bind.
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM Shortcut WHERE id IN (");
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(")");
        // The statement is compiled before the transaction opens, so the bind loop below runs
        // outside it.
        SupportSQLiteStatement compileStatement = database.compileStatement(sb.toString());
        // Bind indexes start at 1 and follow iteration order, so for [3, 7, 9] index 1 gets 3,
        // index 2 gets 7 and index 3 gets 9.
        int i = 1;
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            // Each element is cast to Integer and unboxed: a non-Integer element throws
            // ClassCastException and a null element throws NullPointerException, both before the
            // transaction begins, so nothing is deleted in those cases.
            compileStatement.bindLong(i, ((Integer) it.next()).intValue());
            i++;
        }
        RoomDatabase db = database;
        db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; that count is not passed
            // back to the caller.
            compileStatement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits when the delete finished and rolls back if it threw.
            db.endTransaction();
        }
    }

    /**
     * Removes all rows using the shared delete statement, run inside a transaction.
     */
    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        SharedSQLiteStatement shared = deleteAllAdapter;
        // The compiled statement is acquired before the transaction and handed back only in the
        // finally block, so it is returned even when executeUpdateDelete throws.
        SupportSQLiteStatement dbStatement = shared.acquire();
        RoomDatabase db = database;
        db.beginTransaction();
        try {
            dbStatement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement is returned only after the
            // transaction has been committed or rolled back.
            db.endTransaction();
            shared.release(dbStatement);
        }
    }

    /**
     * Returns every row of every type as a ShortcutRecord; the query has no ORDER BY, so the list
     * order is whatever SQLite returns.
     */
    @Override
    public ArrayList getAllRows() {
        // Zero placeholders, so nothing is bound before the query runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Shortcut", 0);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // Same column lookup and row mapping as getById, repeated per row.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // Pre-sized to the full table's row count; an empty table gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                int i2 = cursor.getInt(columnIndexOrThrow11);
                byte[] blob = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12);
                long j2 = cursor.getLong(columnIndexOrThrow13);
                int i3 = cursor.getInt(columnIndexOrThrow14);
                int i4 = cursor.getInt(columnIndexOrThrow15);
                int i5 = cursor.getInt(columnIndexOrThrow16);
                int i6 = cursor.getInt(columnIndexOrThrow17);
                ShortcutRecord shortcutRecord = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, i2, blob, j2, i3, i4, i5, i6, cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                shortcutRecord.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                shortcutRecord.iconNotBadged = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getBlob(columnIndexOrThrow23);
                shortcutRecord.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                shortcutRecord.iconColor = cursor.getInt(columnIndexOrThrow25);
                arrayList.add(shortcutRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the type 1 rows for one package, class and user, using the same package, class and
     * user match as getVisibleForComponent but without its flags test, sorted by id ascending.
     */
    @Override
    public ArrayList getActivityShortcuts(String pkg, String cls, long user) {
        // As in getVisibleForComponent, a row whose class_name is NULL matches any cls; ORDER BY
        // id ASC gives a stable order, since id is the primary key used by getById.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Shortcut\n        WHERE type == 1\n            AND package_name = (?)\n            AND (class_name = (?) OR class_name IS NULL)\n            AND user = (?)\n        ORDER BY id ASC\n        ", 3);
        query.bindString(1, pkg);
        query.bindString(2, cls);
        query.bindLong(3, user);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // Columns are resolved by name once, before the loop, as in the other full-row
            // readers.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // With no type 1 rows for the component, the loop never runs and an empty list is
            // returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                int i2 = cursor.getInt(columnIndexOrThrow11);
                byte[] blob = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12);
                long j2 = cursor.getLong(columnIndexOrThrow13);
                int i3 = cursor.getInt(columnIndexOrThrow14);
                int i4 = cursor.getInt(columnIndexOrThrow15);
                int i5 = cursor.getInt(columnIndexOrThrow16);
                int i6 = cursor.getInt(columnIndexOrThrow17);
                ShortcutRecord shortcutRecord = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, i2, blob, j2, i3, i4, i5, i6, cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                shortcutRecord.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                shortcutRecord.iconNotBadged = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getBlob(columnIndexOrThrow23);
                shortcutRecord.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                shortcutRecord.iconColor = cursor.getInt(columnIndexOrThrow25);
                arrayList.add(shortcutRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every row, of any type, whose flags have the 2-bit set; there is no ORDER BY.
     */
    @Override
    public ArrayList getPinned() {
        // SQLite treats any nonzero WHERE value as true, so WHERE flags & 2 keeps rows where the
        // masked value is 2: flags 6 gives 2 and is kept, flags 4 gives 0 and is dropped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ", 0);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // The result is pre-sized to the count of matching rows and filled by the same mapping
            // as the other full-row readers.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                int i2 = cursor.getInt(columnIndexOrThrow11);
                byte[] blob = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12);
                long j2 = cursor.getLong(columnIndexOrThrow13);
                int i3 = cursor.getInt(columnIndexOrThrow14);
                int i4 = cursor.getInt(columnIndexOrThrow15);
                int i5 = cursor.getInt(columnIndexOrThrow16);
                int i6 = cursor.getInt(columnIndexOrThrow17);
                ShortcutRecord shortcutRecord = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, i2, blob, j2, i3, i4, i5, i6, cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                shortcutRecord.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                shortcutRecord.iconNotBadged = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getBlob(columnIndexOrThrow23);
                shortcutRecord.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                shortcutRecord.iconColor = cursor.getInt(columnIndexOrThrow25);
                arrayList.add(shortcutRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the type 0 rows across every package and user, ordered as in getVisibleForComponent:
     * rows with the 4-bit set first, then rank ascending.
     */
    @Override
    public ArrayList getAllShortcuts() {
        // No placeholders: the type filter is a literal in the SQL, so nothing is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ", 0);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // An empty list comes back when no type 0 rows exist.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                int i2 = cursor.getInt(columnIndexOrThrow11);
                byte[] blob = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12);
                long j2 = cursor.getLong(columnIndexOrThrow13);
                int i3 = cursor.getInt(columnIndexOrThrow14);
                int i4 = cursor.getInt(columnIndexOrThrow15);
                int i5 = cursor.getInt(columnIndexOrThrow16);
                int i6 = cursor.getInt(columnIndexOrThrow17);
                ShortcutRecord shortcutRecord = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, i2, blob, j2, i3, i4, i5, i6, cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                shortcutRecord.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                shortcutRecord.iconNotBadged = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getBlob(columnIndexOrThrow23);
                shortcutRecord.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                shortcutRecord.iconColor = cursor.getInt(columnIndexOrThrow25);
                arrayList.add(shortcutRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the type 0 rows belonging to every user except the given one that do not have the
     * 2-bit set, in the same order as getAllShortcuts.
     */
    @Override
    public ArrayList getUnpinnedShortcutsOfOtherUsers(long user) {
        // flags & 2 = 0 parses as (flags & 2) = 0, the reverse of getPinned's test. With user 0
        // bound: a user 10 row with flags 4 is kept, a user 10 row with flags 2 is dropped, and
        // every user 0 row is dropped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n            AND user != (?)\n            AND flags & 2 = 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ", 1);
        // user is bound as a long to match the long column read elsewhere.
        query.bindLong(1, user);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // Rows are mapped exactly as in getAllShortcuts; only the WHERE clause differs.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                int i2 = cursor.getInt(columnIndexOrThrow11);
                byte[] blob = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12);
                long j2 = cursor.getLong(columnIndexOrThrow13);
                int i3 = cursor.getInt(columnIndexOrThrow14);
                int i4 = cursor.getInt(columnIndexOrThrow15);
                int i5 = cursor.getInt(columnIndexOrThrow16);
                int i6 = cursor.getInt(columnIndexOrThrow17);
                ShortcutRecord shortcutRecord = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, i2, blob, j2, i3, i4, i5, i6, cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                shortcutRecord.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                shortcutRecord.iconNotBadged = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getBlob(columnIndexOrThrow23);
                shortcutRecord.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                shortcutRecord.iconColor = cursor.getInt(columnIndexOrThrow25);
                arrayList.add(shortcutRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns a lightweight ShortcutKey for each type 0 row instead of a full record, reading six
     * named columns and no blobs.
     */
    @Override
    public ArrayList getAllShortcutKeys() {
        // Because the SELECT lists its columns explicitly, the loop below reads by fixed position
        // instead of looking up indexes by name; any change to this column list must be matched in
        // the indexes used below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE type = 0\n        ", 0);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                cursor.getInt(0);
                // Positions 1 to 5 are shortcut_id, time_stamp, package_name, user and flags,
                // passed to ShortcutKey in that order; shortcut_id and package_name keep NULL as
                // null.
                String string = cursor.isNull(1) ? null : cursor.getString(1);
                long j = cursor.getLong(2);
                String string2 = cursor.isNull(3) ? null : cursor.getString(3);
                long j2 = cursor.getLong(4);
                int i2 = cursor.getInt(5);
                arrayList.add(new ShortcutKey(string, j, string2, j2, i2));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the primary key of the type 0 row for a package, shortcut id and user, or null when
     * none matches.
     */
    @Override
    public Integer findShortcutId(String pkg, String shortcutId, long user) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT id FROM Shortcut\n        WHERE type == 0\n            AND package_name = (?)\n            AND shortcut_id = (?)\n            AND user = (?)\n        ", 3);
        // A null pkg is bound as SQL NULL; since = NULL is never true in SQL, a null pkg or
        // shortcutId matches no rows and the method returns null.
        if (pkg == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pkg);
        }
        if (shortcutId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, shortcutId);
        }
        // user is always bound; it has no null case because it is a primitive long.
        query.bindLong(3, user);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // Only the first row is read, so if several rows match, the one SQLite returns first
            // wins; the result is null both when no row matches and when the id column is NULL.
            Integer valueOf = cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            return valueOf;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the ids of all type 0 rows as boxed Integers.
     */
    @Override
    public ArrayList getShortcutIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM Shortcut WHERE type = (?)", 1);
        // The type value 0 is bound as a parameter here, while other queries write the same filter
        // as a literal.
        query.bindLong(1, 0);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each id is boxed into an Integer and appended in cursor order; an empty result
                // gives an empty list.
                arrayList.add(Integer.valueOf(cursor.getInt(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the icon blob for one id, loading that single column instead of a full row.
     */
    @Override
    public byte[] getIcon(int id) {
        byte[] blob;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT icon FROM Shortcut\n        WHERE id = (?)\n        ", 1);
        query.bindLong(1, id);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // The result is null both when no row has the id and when its icon is NULL, so callers
            // cannot tell those cases apart from the return value.
            blob = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getBlob(0) : null;
            return blob;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same single-column lookup as getIcon, but for icon_not_badged.
     */
    @Override
    public byte[] getIconNotBadged(int id) {
        byte[] blob;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT icon_not_badged FROM Shortcut\n        WHERE id = (?)\n        ", 1);
        query.bindLong(1, id);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // The same null rules apply: a missing row and a NULL column both return null.
            blob = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getBlob(0) : null;
            return blob;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same lookup as findShortcutId but returns the whole record, or null when nothing matches.
     */
    @Override
    public ShortcutRecord findShortcut(String pkg, String shortcutId, long user) {
        ShortcutRecord record;
        byte[] blob;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n            AND package_name = (?)\n            AND shortcut_id = (?)\n            AND user = (?)\n        ", 3);
        // As in findShortcutId, a null argument is bound as SQL NULL, which matches no row, so the
        // method returns null.
        if (pkg == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pkg);
        }
        if (shortcutId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, shortcutId);
        }
        query.bindLong(3, user);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // Column indexes are looked up by name before checking for a row, so a missing column
            // throws even when the query would match nothing.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launch_intents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "original_label");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fallback_app_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "long_label");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_icon_id");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_not_badged");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "original_icon_color");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_color");
            // Only the first matching row is mapped; any further matches are ignored.
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                // The constructor receives 21 column values in table order, with custom_icon_id
                // boxed so that NULL stays null.
                record = new ShortcutRecord(i, string, string2, j, string3, string4, string5, string6, string7, string8, cursor.getInt(columnIndexOrThrow11), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getBlob(columnIndexOrThrow12), cursor.getLong(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15), cursor.getInt(columnIndexOrThrow16), cursor.getInt(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)));
                // The two icon blobs and the two color ints are set after construction, as in
                // getById.
                record.icon = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getBlob(columnIndexOrThrow22);
                if (cursor.isNull(columnIndexOrThrow23)) {
                    blob = null;
                } else {
                    blob = cursor.getBlob(columnIndexOrThrow23);
                }
                record.iconNotBadged = blob;
                record.originalIconColor = cursor.getInt(columnIndexOrThrow24);
                record.iconColor = cursor.getInt(columnIndexOrThrow25);
            } else {
                record = null;
            }
            // The record is returned from inside try, so the finally block still closes the cursor
            // and releases the query.
            return record;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the ids of every row, of any type, for one package and user as a primitive array.
     */
    @Override
    public int[] getIdsForPackage(String pkg, long user) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT id FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n        ", 2);
        if (pkg == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pkg);
        }
        query.bindLong(2, user);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // The array length comes from getCount, so it holds exactly one slot per row; zero
            // rows give a zero-length array.
            int[] iArr = new int[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                // i is the next free slot; the loop runs once per row, so it never exceeds the
                // length taken from getCount.
                iArr[i] = cursor.getInt(0);
                i++;
            }
            return iArr;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Like getAllShortcutKeys, narrowed to type 0 rows of one package and user.
     */
    @Override
    public ArrayList getShortcutKeysForPackage(String pkg, long user) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n            AND type = 0\n        ", 2);
        // A null pkg binds SQL NULL, which equals nothing, so the list comes back empty.
        if (pkg == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pkg);
        }
        query.bindLong(2, user);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                cursor.getInt(0);
                // The same fixed positions as getAllShortcutKeys: 1 shortcut_id, 2 time_stamp, 3
                // package_name, 4 user, 5 flags.
                String string = cursor.isNull(1) ? null : cursor.getString(1);
                long j = cursor.getLong(2);
                String string2 = cursor.isNull(3) ? null : cursor.getString(3);
                long j2 = cursor.getLong(4);
                int i2 = cursor.getInt(5);
                arrayList.add(new ShortcutKey(string, j, string2, j2, i2));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns one ShortcutUpdateRecord per row with the 2-bit of flags set, sorted by id
     * ascending, loading 13 columns and no blobs.
     */
    @Override
    public ArrayList getPinnedSummaries() {
        // The explicit list fixes the positions used below: 0 id, 1 package_name, 2 class_name, 3
        // user, 4 shortcut_id, 5 launch_intents, 6 label, 7 normalized_label, 8 flags, 9 type, 10
        // usage, 11 icon_color, 12 custom_icon_id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, flags, type, usage, icon_color, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ", 0);
        RoomDatabase db = database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(0);
                // Text positions 1, 2, 4, 5, 6 and 7 turn SQL NULL into Java null; position 3
                // (user) is read as a long.
                String string = cursor.isNull(1) ? null : cursor.getString(1);
                String string2 = cursor.isNull(2) ? null : cursor.getString(2);
                long j = cursor.getLong(3);
                String string3 = cursor.isNull(4) ? null : cursor.getString(4);
                String string4 = cursor.isNull(5) ? null : cursor.getString(5);
                String string5 = cursor.isNull(6) ? null : cursor.getString(6);
                String string6 = cursor.isNull(7) ? null : cursor.getString(7);
                int i2 = cursor.getInt(8);
                int i3 = cursor.getInt(9);
                int i4 = cursor.getInt(10);
                // custom_icon_id at position 12 is boxed so that a NULL column reaches the record
                // as null rather than a number.
                Long valueOf = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                // The constructor takes 12 values in the order read above, from id through
                // custom_icon_id.
                ShortcutUpdateRecord shortcutUpdateRecord = new ShortcutUpdateRecord(i, string, string2, j, string3, string4, string5, string6, i2, i3, i4, valueOf);
                shortcutUpdateRecord.flags = cursor.getInt(11);
                // Records are appended in id order, as the ORDER BY returns them.
                arrayList.add(shortcutUpdateRecord);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
