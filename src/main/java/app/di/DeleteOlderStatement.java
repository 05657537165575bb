package app.di;

public final class DeleteOlderStatement extends StatementPool {
   public DeleteOlderStatement(AppDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Strictly less than, so rows dated at the cutoff survive.
      return "DELETE FROM Oc WHERE date < (?)";
   }
}
