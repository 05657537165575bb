/*
 * Shared Room statement setting item_id to 0 on rows of Oc; parameter 1 matches item_id and
 * parameter 2 matches item_type.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetItemStatement extends SharedSQLiteStatement {
   public ResetItemStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "\n        UPDATE Oc\n        SET item_id = 0\n        WHERE item_id = (?)\n            AND item_type = (?)\n        ";
   }
}
