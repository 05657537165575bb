/*
 * Binds an IconEntity into an INSERT OR REPLACE on CustomIcon, so a conflicting row is overwritten
 * instead of causing a failure. Parameters follow the column list in order. Each nullable string
 * binds SQL NULL when it is absent.
 */
package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomIconDao$Insert extends EntityInsertionAdapter {
  @Override
  public final String createQuery() {
    // nullif(?, 0) stores NULL for the id when the entity's id is 0, while an id of 7 binds 7
    // unchanged.
    return "INSERT OR REPLACE INTO `CustomIcon` (`id`,`icon_resource_name`,`icon_package_name`,`icon_class_name`,`source_ippn`,`launcher_ippn`,`flags`,`timestamp`,`item_id`,`item_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object entity) {
    IconEntity e = (IconEntity) entity;
    stmt.bindLong(1, e.id);
    String text = e.iconResourceName;
    if (text == null) {
      stmt.bindNull(2);
    } else {
      // bindString takes the value before the index, the reverse argument order of bindLong and
      // bindNull.
      stmt.bindString(2, text);
    }
    text = e.iconPackageName;
    if (text == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, text);
    }
    text = e.iconClassName;
    if (text == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, text);
    }
    text = e.sourceIppn;
    if (text == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, text);
    }
    text = e.launcherIppn;
    if (text == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, text);
    }
    stmt.bindLong(7, e.flags);
    stmt.bindLong(8, e.timestamp);
    ItemKey itemKey = e.itemKey;
    // With no key, both item columns are NULL. With a key, its id goes to column 9 and its type to
    // column 10, matching the column list.
    if (itemKey != null) {
      stmt.bindLong(9, itemKey.itemId);
      stmt.bindLong(10, itemKey.itemType);
    } else {
      stmt.bindNull(9);
      stmt.bindNull(10);
    }
  }

  public CustomIconDao$Insert(RoomDatabase database) {
    super(database);
  }
}
