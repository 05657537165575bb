/*
 * SQL that deletes every CustomIcon row matching an item type and item id, which are bound as
 * parameters one and two.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomIconDao$DeleteByItem extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    return "DELETE FROM CustomIcon WHERE item_type = (?) AND item_id = (?) ";
  }

  public CustomIconDao$DeleteByItem(RoomDatabase database) {
    super(database);
  }
}
