/*
 * SQL that deletes CustomIcon rows whose launcher_ippn differs from the bound value and whose
 * lowest flag bit is set. Rows with a NULL launcher_ippn are kept.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomIconDao$DeleteOtherLauncher extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    return "\n        DELETE FROM CustomIcon\n        WHERE launcher_ippn != (?)\n            AND flags & 1 != 0\n        ";
  }

  public CustomIconDao$DeleteOtherLauncher(RoomDatabase database) {
    super(database);
  }
}
