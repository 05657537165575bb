/*
 * Shared statement whose SQL deletes WorkProgress rows matching one work_spec_id placeholder.
 */
package app.di;

public final class DeleteBySpecIdStatement extends SharedStatement {
   public DeleteBySpecIdStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE from WorkProgress where work_spec_id=?";
   }
}
