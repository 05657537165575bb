/*
 * Shared Room statement that deletes every row of table Oc and has no parameters to bind.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearAllStatement extends SharedSQLiteStatement {
   public ClearAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM Oc";
   }
}
