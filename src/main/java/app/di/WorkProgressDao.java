/*
 * Deletes WorkProgress rows in response to integration events. A refresh clears the whole table,
 * and a key change removes the rows for one spec id. Each delete borrows a shared prepared
 * statement, runs it in its own transaction, and hands the statement back in finally, so it is
 * released even when the update throws.
 */
package app.di;

public final class WorkProgressDao implements IntegrationListener {
   public final AppDatabase database;
   public final DeleteBySpecIdStatement deleteBySpecIdStatement;
   public final DeleteAllStatement deleteAllStatement;

   public WorkProgressDao(AppDatabase database) {
      this.database = database;
      new InsertProgressStatement(database);
      this.deleteBySpecIdStatement = new DeleteBySpecIdStatement(database);
      this.deleteAllStatement = new DeleteAllStatement(database);
   }

   @Override
   public final void onRefresh() {
      // The assertion runs before acquiring the statement, so a call made from inside a suspending
      // transaction fails before anything is borrowed.
      this.database.assertNotSuspendingTransaction();
      SqlStatement statement = this.deleteAllStatement.acquire();
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Without this mark, endTransaction rolls the delete back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllStatement.release(statement);
      }
   }

   @Override
   public final void onKeyChanged(String specId) {
      this.database.assertNotSuspendingTransaction();
      SqlStatement statement = this.deleteBySpecIdStatement.acquire();
      // A null id binds SQL NULL, and "work_spec_id=?" never matches NULL, so a null id deletes
      // nothing.
      if (specId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(specId, 1);
      }

      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteBySpecIdStatement.release(statement);
      }
   }
}
