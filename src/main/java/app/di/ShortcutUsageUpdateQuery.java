/*
 * Holds a reusable UPDATE that sets usage for one Shortcut by id; callers bind usage at position 1
 * and id at 2.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShortcutUsageUpdateQuery extends SharedSQLiteStatement {
  public ShortcutUsageUpdateQuery(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE Shortcut SET usage = (?) WHERE id = (?)";
  }
}
