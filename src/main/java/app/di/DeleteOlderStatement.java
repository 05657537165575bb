/*
 * Shared Room statement deleting rows of Oc dated strictly before its single bound parameter.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderStatement extends SharedSQLiteStatement {
   public DeleteOlderStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM Oc WHERE date < (?)";
   }
}
