/*
 * Insert adapter for WorkProgress rows with columns work_spec_id and progress. Because of INSERT
 * OR REPLACE, a row that conflicts on a unique key is replaced instead of raising an error.
 */
package app.di;

import androidx.work.Data;

public final class InsertProgressStatement extends InsertAdapter {
   public InsertProgressStatement(AppDatabase database) {
      super(database, 1);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
   }

   @Override
   public final void bind(SqlStatement statement, Object value) {
      WorkProgress progress = (WorkProgress)value;
      String workSpecId = progress.workSpecId;
      if (workSpecId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(workSpecId, 1);
      }
      byte[] bytes = Data.UHR4ukliiVgwo99Zfp(progress.progress);
      // Column 2 becomes NULL when the conversion yields null, otherwise it holds the returned
      // bytes as a blob.
      if (bytes == null) {
         statement.bindNull(2);
      } else {
         statement.bindBlob(2, bytes);
      }
   }
}
