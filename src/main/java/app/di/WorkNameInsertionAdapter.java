/*
 * Builds and binds the insert for a WorkName row. OR IGNORE skips a row whose insert would break a
 * constraint instead of failing.
 */
package app.di;

public final class WorkNameInsertionAdapter extends InsertAdapter {
   public WorkNameInsertionAdapter(AppDatabase database) {
      super(database, 1);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
   }

   @Override
   public final void bind(SqlStatement statement, Object item) {
      WorkName workName = (WorkName)item;
      String name = workName.name;
      if(name == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(name, 1);
      }

      String workSpecId = workName.workSpecId;
      if(workSpecId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(workSpecId, 2);
      }
   }
}
