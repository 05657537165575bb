/*
 * Reads and writes ActivityRecord rows in table Oc through Room. Each read acquires a pooled
 * RoomSQLiteQuery and binds a date range. It then maps the cursor rows to ActivityRecord objects,
 * and closes the cursor and releases the query in finally. Each write runs in its own transaction,
 * borrowing a shared statement built in the constructor and handing it back afterward. Range
 * bounds are inclusive at both ends because they go through SQL BETWEEN.
 */
package app.di;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;

public final class ActivityRecordDao extends EntryWriter {
   public final RoomDatabase database;
   public final ActivityInsertAdapter insertAdapter;
   /**
    * Each shared statement compiles its SQL once and hands it out through acquire. Every use here
    * releases it in finally so later calls can reuse it.
    */
   public final ResetItemStatement resetItemStatement;
   public final DeleteOlderStatement deleteOlderStatement;
   public final ClearAllStatement clearAllStatement;

   public ActivityRecordDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new ActivityInsertAdapter(database);
      this.resetItemStatement = new ResetItemStatement(database);
      this.deleteOlderStatement = new DeleteOlderStatement(database);
      this.clearAllStatement = new ClearAllStatement(database);
   }

   @Override
   public final ActivityRecord[] getInRange(long from, long to) {
      // BETWEEN includes both ends: from=100, to=200 also returns rows dated exactly 100 and 200.
      // If from is greater than to, no row matches and an empty array comes back.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ORDER BY date ASC\n        ", 2);
      query.bindLong(1, from);
      query.bindLong(2, to);
      // Room's check, done before touching the database, that this blocking call is not made
      // inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query, null);

      ActivityRecord[] records;
      try {
         int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int timeZoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
         int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
         int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
         // The array is sized from the row count, so the counter i stays within bounds and slots
         // fill in ascending date order.
         records = new ActivityRecord[cursor.getCount()];

         for(int i = 0; cursor.moveToNext(); ++i) {
            long date = cursor.getLong(dateIndex);
            int timeZoneOffset = cursor.getInt(timeZoneOffsetIndex);
            int duration = cursor.getInt(durationIndex);
            int flags = cursor.getInt(flagsIndex);
            // An ItemKey is always built here, never null, even for rows stored with NULL item
            // columns.
            ItemKey item = new ItemKey(cursor.getInt(itemIdIndex), cursor.getInt(itemTypeIndex));
            records[i] = new ActivityRecord(date, timeZoneOffset, duration, item, flags);
         }
      } finally {
         // Closing and releasing in finally frees both even when a column lookup throws. The
         // released query goes back to Room's pool and must not be used again.
         cursor.close();
         query.release();
      }

      return records;
   }

   @Override
   public final void insert(ActivityRecord record) {
      this.database.assertNotSuspendingTransaction();
      // setTransactionSuccessful is reached only if the adapter's insert returns. A failing insert
      // is therefore rolled back by endTransaction.
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(record);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public final void deleteBefore(long date) {
      this.database.assertNotSuspendingTransaction();
      // The statement is bound before the transaction and released after endTransaction in
      // finally, so it is returned even when the delete throws.
      SupportSQLiteStatement statement = this.deleteOlderStatement.acquire();
      // The comparison is strict: with date=500, a row dated 499 is deleted while one dated 500
      // stays.
      statement.bindLong(1, date);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteOlderStatement.release(statement);
      }

   }

   @Override
   public final ActivityRecord getLastInRange(long from, long to) {
      // Descending order with LIMIT 1 yields the latest date within the range.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ORDER BY date DESC\n        LIMIT 1\n        ", 2);
      query.bindLong(1, from);
      query.bindLong(2, to);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query, null);

      ActivityRecord record;
      try {
         int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int timeZoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
         int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
         int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
         // moveToFirst is false when no row lies in the range, and the method then returns null.
         if (cursor.moveToFirst()) {
            long date = cursor.getLong(dateIndex);
            int timeZoneOffset = cursor.getInt(timeZoneOffsetIndex);
            int duration = cursor.getInt(durationIndex);
            int flags = cursor.getInt(flagsIndex);
            ItemKey item = new ItemKey(cursor.getInt(itemIdIndex), cursor.getInt(itemTypeIndex));
            record = new ActivityRecord(date, timeZoneOffset, duration, item, flags);
         } else {
            record = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return record;
   }

   @Override
   public final void reset() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.clearAllStatement.acquire();
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearAllStatement.release(statement);
      }

   }

   // Sets item_id to 0 on every row that refers to the given item.
   @Override
   public final void setItemWithUnknownItemId(int itemType, int itemId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.resetItemStatement.acquire();
      // Binding follows the WHERE order, item_id then item_type, the reverse of the argument
      // order. Matching rows keep their item_type but get item_id 0.
      statement.bindLong(1, itemId);
      statement.bindLong(2, itemType);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.resetItemStatement.release(statement);
      }

   }

   @Override
   public final ArrayList listInRange(long from, long to) {
      // Without ORDER BY, rows come back in whatever order SQLite yields, unlike getInRange.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ", 2);
      query.bindLong(1, from);
      query.bindLong(2, to);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query, null);

      ArrayList records;
      try {
         int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int timeZoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
         int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
         int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
         records = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            long date = cursor.getLong(dateIndex);
            int timeZoneOffset = cursor.getInt(timeZoneOffsetIndex);
            int duration = cursor.getInt(durationIndex);
            int flags = cursor.getInt(flagsIndex);
            ItemKey item = new ItemKey(cursor.getInt(itemIdIndex), cursor.getInt(itemTypeIndex));
            records.add(new ActivityRecord(date, timeZoneOffset, duration, item, flags));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return records;
   }

   @Override
   public final ActivityRecord getFirstInRange(long from, long to) {
      // Ascending order with LIMIT 1 picks the earliest date in the range; an empty range gives
      // null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ORDER BY date ASC\n        LIMIT 1\n        ", 2);
      query.bindLong(1, from);
      query.bindLong(2, to);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query, null);

      ActivityRecord record;
      try {
         int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int timeZoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
         int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
         int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
         if (cursor.moveToFirst()) {
            long date = cursor.getLong(dateIndex);
            int timeZoneOffset = cursor.getInt(timeZoneOffsetIndex);
            int duration = cursor.getInt(durationIndex);
            int flags = cursor.getInt(flagsIndex);
            ItemKey item = new ItemKey(cursor.getInt(itemIdIndex), cursor.getInt(itemTypeIndex));
            record = new ActivityRecord(date, timeZoneOffset, duration, item, flags);
         } else {
            record = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return record;
   }
}
