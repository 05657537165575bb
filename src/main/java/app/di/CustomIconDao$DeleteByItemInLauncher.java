/*
 * SQL that deletes one item's CustomIcon rows, limited to a single launcher_ippn. The newlines and
 * indentation inside the query text do not affect SQL.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomIconDao$DeleteByItemInLauncher extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    return "\n        DELETE FROM CustomIcon\n        WHERE item_type = (?)\n            AND item_id = (?)\n            AND launcher_ippn = (?)\n        ";
  }

  public CustomIconDao$DeleteByItemInLauncher(RoomDatabase database) {
    super(database);
  }
}
