/*
 * Updates 13 columns of one Shortcut row from a ShortcutUpdateRecord. bind fills positions 1–13
 * from the record and repeats itemId at 14 for the WHERE. Columns left out of the SET list, such
 * as categories, time_stamp, rank and the icon blobs, keep their stored values.
 */
package app.di;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShortcutPartialUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public ShortcutPartialUpdateAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // As in the full update, OR ABORT stops this statement with an exception on a constraint
    // failure.
    return "UPDATE OR ABORT `Shortcut` SET `id` = ?,`package_name` = ?,`class_name` = ?,`user` = ?,`shortcut_id` = ?,`launch_intents` = ?,`label` = ?,`normalized_label` = ?,`flags` = ?,`type` = ?,`usage` = ?,`custom_icon_id` = ?,`icon_color` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    // The cast throws ClassCastException unless Room passes a ShortcutUpdateRecord.
    ShortcutUpdateRecord record = (ShortcutUpdateRecord) entity;
    // ShortcutUpdateRecord's fields by these columns (its constructor's order, as ShortcutDaoImpl's
    // getPinnedSummaries fills it): itemId = id, title = package_name, thumbUrl = class_name,
    // timestamp = user, description = shortcut_id, subtitle = launch_intents, source = label,
    // author = normalized_label, priority = flags, length = type, rating = usage,
    // parentId = custom_icon_id, flags = icon_color.
    statement.bindLong(1, record.itemId);
    // Null strings go through bindNull, so a null title stores NULL in package_name rather than
    // keeping the old value.
    String _tmp = record.title;
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp);
    }
    String _tmp_1 = record.thumbUrl;
    if (_tmp_1 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp_1);
    }
    statement.bindLong(4, record.timestamp);
    String _tmp_2 = record.description;
    if (_tmp_2 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp_2);
    }
    String _tmp_3 = record.subtitle;
    if (_tmp_3 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp_3);
    }
    String _tmp_4 = record.source;
    if (_tmp_4 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp_4);
    }
    String _tmp_5 = record.author;
    if (_tmp_5 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp_5);
    }
    statement.bindLong(9, record.priority);
    statement.bindLong(10, record.length);
    statement.bindLong(11, record.rating);
    // A null parentId writes NULL into custom_icon_id, clearing any stored id; otherwise it is
    // unboxed and bound as a number.
    Long _tmp_6 = record.parentId;
    if (_tmp_6 == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, _tmp_6);
    }
    statement.bindLong(13, record.flags);
    // Position 14 is the WHERE id; it reuses itemId, so id is rewritten with its own value.
    statement.bindLong(14, record.itemId);
  }
}
