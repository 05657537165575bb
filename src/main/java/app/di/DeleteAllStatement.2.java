/*
 * Shared statement whose SQL removes every row from WorkProgress.
 */
package app.di;

public final class DeleteAllStatement extends SharedStatement {
   public DeleteAllStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM WorkProgress";
   }
}
