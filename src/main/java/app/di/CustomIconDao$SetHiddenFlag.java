/*
 * SQL that ORs 2 into flags on the row with the bound id and leaves every other bit unchanged.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomIconDao$SetHiddenFlag extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    return "UPDATE CustomIcon SET flags = flags | 2 WHERE id = (?)";
  }

  public CustomIconDao$SetHiddenFlag(RoomDatabase database) {
    super(database);
  }
}
