/*
 * Reads and writes rows of the Feed table through a Room database, turning each row into a
 * FeedItem whose ItemKey is built from item_id and item_type. Write methods take a shared compiled
 * statement held in a field, bind its arguments, run it inside a transaction and release it in
 * finally. Read methods take a pooled RoomSQLiteQuery, bind it, walk the cursor and close the
 * cursor and release the query in finally. Every method except replaceItems first asserts that it
 * is not on the main thread.
 */
package app.di;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class FeedDao extends DaoBase {
    /**
     * The database that every statement and query below runs against; its beginTransaction and
     * endTransaction calls bracket each write.
     */
    public final RoomDatabase database;
    public final FeedInsertAdapter feedInsertAdapter;
    public final UpdateUploadTimestampStatement updateTimestampStatement;
    public final DeleteItemStatement deleteItemStatement;
    public final DeleteFeedByTypeStatement deleteByTypeStatement;
    public final ClearFeedStatement clearStatement;

    public FeedDao(RoomDatabase database) {
        this.database = database;
        // Each compiled statement is built once here and reused through acquire and release on
        // every call, so a method never prepares its SQL again.
        this.feedInsertAdapter = new FeedInsertAdapter(database);
        // Created but not kept
        new ContextualProfileInsertAdapter(database);
        this.updateTimestampStatement = new UpdateUploadTimestampStatement(database);
        this.deleteItemStatement = new DeleteItemStatement(database);
        this.deleteByTypeStatement = new DeleteFeedByTypeStatement(database);
        this.clearStatement = new ClearFeedStatement(database);
        // Created but not kept
        new FeedSetup(database);
    }

    @Override
    public void insertItems(ArrayList items) {
        RoomDatabase db = this.database;
        // Room throws here when called on the main thread, before any transaction is opened.
        db.assertNotMainThread();
        // The whole list goes in under one transaction: if insert throws partway,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        db.beginTransaction();
        try {
            this.feedInsertAdapter.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteItem(int id, int type) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        SharedSQLiteStatement stmt = this.deleteItemStatement;
        // acquire hands back the shared compiled statement; it is released in finally, after
        // endTransaction, so the next caller can reuse it even when the delete throws.
        SupportSQLiteStatement binder = stmt.acquire();
        // Arguments are bound before the transaction starts; indexes are 1-based, id first and
        // type second, matching the order of the placeholders.
        binder.bindLong(1, id);
        binder.bindLong(2, type);
        db.beginTransaction();
        try {
            // The affected-row count is not used, so deleting a key that has no rows is not an
            // error.
            binder.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.release(binder);
        }
    }

    @Override
    public ArrayList getItemsByKey(int id, int type) {
        String sql = "\n        SELECT * FROM Feed\n        WHERE id = (?)\n            AND type = (?)\n        ";
        // The pooled query is sized for two arguments; the release in finally returns it to the
        // pool once the cursor is closed.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        stmt.bindLong(1, id);
        stmt.bindLong(2, type);
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // Passing null means the query runs without a cancellation signal.
        Cursor cursor = db.query(stmt, null);
        try {
            // Column positions are looked up by name once per query rather than once per row.
            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int typeIdx = CursorUtil.getColumnIndex(cursor, "type");
            int indexIdx = CursorUtil.getColumnIndex(cursor, "item_index");
            int tsUploadIdx = CursorUtil.getColumnIndex(cursor, "upload_timestamp");
            int flagsIdx = CursorUtil.getColumnIndex(cursor, "flags");
            int itemIdIdx = CursorUtil.getColumnIndex(cursor, "item_id");
            int itemTypeIdx = CursorUtil.getColumnIndex(cursor, "item_type");
            int count = cursor.getCount();
            // Capacity comes from the row count, so the list never has to grow while it is filled.
            ArrayList result = new ArrayList(count);
            while (cursor.moveToNext()) {
                int fId = cursor.getInt(idIdx);
                int fType = cursor.getInt(typeIdx);
                int fIndex = cursor.getInt(indexIdx);
                long fTimestamp = cursor.getLong(tsUploadIdx);
                int fFlags = cursor.getInt(flagsIdx);
                int iid = cursor.getInt(itemIdIdx);
                int iType = cursor.getInt(itemTypeIdx);
                // item_id and item_type form the ItemKey; the remaining columns fill the FeedItem
                // directly.
                ItemKey itemKey = new ItemKey(iid, iType);
                result.add(new FeedItem(fId, fType, itemKey, fIndex, fTimestamp, fFlags));
            }
            return result;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public int hasItem(int itemId, int itemType) {
        // EXISTS yields one row holding 1 or 0, so the result is 1 when any Feed row has this
        // item_id and item_type, and 0 otherwise.
        String sql = "\n        SELECT EXISTS(\n            SELECT 1 FROM Feed\n            WHERE item_id = (?)\n                AND item_type = (?)\n        )\n        ";
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        stmt.bindLong(1, itemId);
        stmt.bindLong(2, itemType);
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(stmt, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            // Fallback for a cursor that returned no row at all.
            return 0;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public FeedItem[] getItemsByType(int type) {
        // Rows are sorted by id and then item_index, so the entries of one id stay together and in
        // index order.
        String sql = "\n        SELECT * FROM Feed\n        WHERE type = (?)\n        ORDER BY id, item_index\n        ";
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 1);
        stmt.bindLong(1, type);
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(stmt, null);
        try {
            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int typeIdx = CursorUtil.getColumnIndex(cursor, "type");
            int indexIdx = CursorUtil.getColumnIndex(cursor, "item_index");
            int tsUploadIdx = CursorUtil.getColumnIndex(cursor, "upload_timestamp");
            int flagsIdx = CursorUtil.getColumnIndex(cursor, "flags");
            int itemIdIdx = CursorUtil.getColumnIndex(cursor, "item_id");
            int itemTypeIdx = CursorUtil.getColumnIndex(cursor, "item_type");
            int count = cursor.getCount();
            // The array is sized from getCount and filled in cursor order; outIdx tracks the next
            // free slot.
            FeedItem[] items = new FeedItem[count];
            int outIdx = 0;
            while (cursor.moveToNext()) {
                int fId = cursor.getInt(idIdx);
                int fType = cursor.getInt(typeIdx);
                int fIndex = cursor.getInt(indexIdx);
                long fTimestamp = cursor.getLong(tsUploadIdx);
                int fFlags = cursor.getInt(flagsIdx);
                int iid = cursor.getInt(itemIdIdx);
                int iType = cursor.getInt(itemTypeIdx);
                ItemKey itemKey = new ItemKey(iid, iType);
                items[outIdx] = new FeedItem(fId, fType, itemKey, fIndex, fTimestamp, fFlags);
                outIdx++;
            }
            return items;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public ArrayList getItemsUploadedBetween(long from, long to) {
        // Rows whose upload_timestamp is 0 are returned whatever the range. BETWEEN includes both
        // ends, so from=100 and to=200 match 100, 150 and 200. When from is greater than to, only
        // the zero rows match.
        String sql = "\n        SELECT * FROM Feed\n        WHERE upload_timestamp == 0\n            OR upload_timestamp BETWEEN (?) AND (?)\n        ";
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        stmt.bindLong(1, from);
        stmt.bindLong(2, to);
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(stmt, null);
        try {
            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int typeIdx = CursorUtil.getColumnIndex(cursor, "type");
            int indexIdx = CursorUtil.getColumnIndex(cursor, "item_index");
            int tsUploadIdx = CursorUtil.getColumnIndex(cursor, "upload_timestamp");
            int flagsIdx = CursorUtil.getColumnIndex(cursor, "flags");
            int itemIdIdx = CursorUtil.getColumnIndex(cursor, "item_id");
            int itemTypeIdx = CursorUtil.getColumnIndex(cursor, "item_type");
            int count = cursor.getCount();
            ArrayList result = new ArrayList(count);
            while (cursor.moveToNext()) {
                int fId = cursor.getInt(idIdx);
                int fType = cursor.getInt(typeIdx);
                int fIndex = cursor.getInt(indexIdx);
                long fTimestamp = cursor.getLong(tsUploadIdx);
                int fFlags = cursor.getInt(flagsIdx);
                int iid = cursor.getInt(itemIdIdx);
                int iType = cursor.getInt(itemTypeIdx);
                ItemKey itemKey = new ItemKey(iid, iType);
                result.add(new FeedItem(fId, fType, itemKey, fIndex, fTimestamp, fFlags));
            }
            return result;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public void deleteByType() {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        SharedSQLiteStatement stmt = this.deleteByTypeStatement;
        SupportSQLiteStatement binder = stmt.acquire();
        // The type argument is fixed at 3, so this removes exactly the rows whose type is 3 and
        // takes no parameter.
        binder.bindLong(1, 3);
        db.beginTransaction();
        try {
            binder.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.release(binder);
        }
    }

    @Override
    public void updateUploadTimestamp(long value) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        SharedSQLiteStatement stmt = this.updateTimestampStatement;
        SupportSQLiteStatement binder = stmt.acquire();
        // The statement has no WHERE clause, so every Feed row gets this value, including rows
        // that were 0, which getItemsUploadedBetween would otherwise always return.
        binder.bindLong(1, value);
        db.beginTransaction();
        try {
            binder.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.release(binder);
        }
    }

    @Override
    public ArrayList getItemKeys(int id) {
        // item_id and item_type are aliased to id and type, the type filter is bound to the
        // constant 3 below, and the keys come back in item_index order.
        String sql = "\n        SELECT item_id AS id, item_type AS type FROM Feed\n        WHERE id = (?)\n            AND type = (?)\n        ORDER BY item_index\n        ";
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        stmt.bindLong(1, id);
        stmt.bindLong(2, 3);
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(stmt, null);
        try {
            int count = cursor.getCount();
            ArrayList result = new ArrayList(count);
            while (cursor.moveToNext()) {
                // Columns are read by position: 0 is the aliased item_id and 1 is the aliased
                // item_type.
                int iid = cursor.getInt(0);
                int iType = cursor.getInt(1);
                ItemKey key = new ItemKey(iid, iType);
                result.add(key);
            }
            return result;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public void clearAll() {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        SharedSQLiteStatement stmt = this.clearStatement;
        // Nothing is bound, so the shared statement runs exactly as it was prepared.
        SupportSQLiteStatement binder = stmt.acquire();
        db.beginTransaction();
        try {
            binder.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.release(binder);
        }
    }

    @Override
    public void replaceItems(int id, int type, List<? extends FeedItem> items) {
        RoomDatabase db = this.database;
        // No main-thread assertion is made here. The inherited replaceItems runs inside this
        // transaction, which commits only if that call returns normally and rolls back if it
        // throws.
        db.beginTransaction();
        try {
            super.replaceItems(id, type, items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
