/*
 * Reads and writes work names tied to a work spec id. The query binds the id, checks that no
 * suspending transaction is active, runs on the caller's thread and copies the single name column
 * into a list. Inserts go through WorkNameInsertionAdapter inside a transaction.
 */
package app.di;

import android.database.Cursor;

import java.util.ArrayList;

public final class WorkNameDaoImpl implements WorkNameDao {
   public final AppDatabase database;
   public final WorkNameInsertionAdapter insertionAdapter;

   public WorkNameDaoImpl(AppDatabase database) {
      this.database = database;
      this.insertionAdapter = new WorkNameInsertionAdapter(database);
   }

   @Override
   public final ArrayList getNamesForWorkSpec(String workSpecId) {
      String sql = "SELECT name FROM workname WHERE work_spec_id=?";
      // Statement with one bind slot. A null id binds SQL NULL, and NULL never matches under =, so
      // the result is then empty.
      QueryStatement statement = QueryStatement.obtain(sql, 1);
      if(workSpecId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(workSpecId, 1);
      }

      AppDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = db.query(statement, null);

      try {
         // Capacity comes from the row count; each row adds one entry, and a NULL name is added as
         // null.
         ArrayList names = new ArrayList(cursor.getCount());

         while(true) {
            boolean hasNext = cursor.moveToNext();
            String name = null;
            if(!hasNext) {
               break;
            }

            boolean isNull = cursor.isNull(0);
            if(!isNull) {
               name = cursor.getString(0);
            }

            names.add(name);
         }

         return names;
      } finally {
         cursor.close();
         statement.release();
      }
   }

   @Override
   public final void insert(WorkName workName) {
      AppDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      // The transaction is marked successful only after the insert returns, so a throw skips that
      // step before endTransaction runs.
      db.beginTransaction();

      try {
         this.insertionAdapter.insert(workName);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }
}
