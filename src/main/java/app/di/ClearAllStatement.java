package app.di;

public final class ClearAllStatement extends StatementPool {
   public ClearAllStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // No WHERE clause: this clears the whole table.
      return "DELETE FROM Oc";
   }
}
