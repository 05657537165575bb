/*
 * Writes every column of one Shortcut row from a ShortcutRecord through Room's update adapter.
 * createQuery supplies an UPDATE with 25 SET placeholders plus a WHERE on id, and bind fills them
 * from the record's fields in the same order. It then binds the id a second time for the WHERE.
 * The SQL column order and the bind positions must change together, or values land silently in the
 * wrong columns.
 */
package app.di;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShortcutFullUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public ShortcutFullUpdateAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation fail this statement with an exception and undo its
    // changes rather than skip the row; each listed column is overwritten, so null fields clear
    // stored values.
    return "UPDATE OR ABORT `Shortcut` SET `id` = ?,`package_name` = ?,`class_name` = ?,`user` = ?,`shortcut_id` = ?,`launch_intents` = ?,`categories` = ?,`label` = ?,`original_label` = ?,`normalized_label` = ?,`flags` = ?,`original_icon` = ?,`time_stamp` = ?,`type` = ?,`fallback_app_id` = ?,`app_id` = ?,`usage` = ?,`icon_res` = ?,`long_label` = ?,`rank` = ?,`custom_icon_id` = ?,`icon` = ?,`icon_not_badged` = ?,`original_icon_color` = ?,`icon_color` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    // The cast throws ClassCastException for anything other than a ShortcutRecord.
    ShortcutRecord record = (ShortcutRecord) entity;
    // Position 1 rewrites id with the same field that position 26 matches on, so the row keeps its
    // id.
    statement.bindLong(1, record.id);
    String _tmp = record.packageName;
    // bindString does not take null, so each nullable text column branches to bindNull instead.
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp);
    }
    String _tmp_1 = record.className;
    if (_tmp_1 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp_1);
    }
    statement.bindLong(4, record.user);
    String _tmp_2 = record.shortcutId;
    if (_tmp_2 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp_2);
    }
    String _tmp_3 = record.launchIntents;
    if (_tmp_3 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp_3);
    }
    String _tmp_4 = record.categories;
    if (_tmp_4 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp_4);
    }
    String _tmp_5 = record.label;
    if (_tmp_5 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp_5);
    }
    String _tmp_6 = record.previousLabel;
    if (_tmp_6 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, _tmp_6);
    }
    String _tmp_7 = record.normalizedLabel;
    if (_tmp_7 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmp_7);
    }
    statement.bindLong(11, record.flags);
    // Icon byte arrays follow the same pattern: null becomes SQL NULL, otherwise the bytes are
    // stored as a blob.
    byte[] _tmp_8 = record.originalIcon;
    if (_tmp_8 == null) {
      statement.bindNull(12);
    } else {
      statement.bindBlob(12, _tmp_8);
    }
    statement.bindLong(13, record.timeStamp);
    statement.bindLong(14, record.type);
    statement.bindLong(15, record.fallbackAppId);
    statement.bindLong(16, record.appId);
    statement.bindLong(17, record.usage);
    String _tmp_9 = record.iconRes;
    if (_tmp_9 == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, _tmp_9);
    }
    String _tmp_10 = record.longLabel;
    if (_tmp_10 == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, _tmp_10);
    }
    statement.bindLong(20, record.rank);
    // customIconId is a boxed Long: null becomes NULL, and any other value is unboxed for
    // bindLong. The numeric fields bound directly have no null branch.
    Long _tmp_11 = record.customIconId;
    if (_tmp_11 == null) {
      statement.bindNull(21);
    } else {
      statement.bindLong(21, _tmp_11);
    }
    byte[] _tmp_12 = record.icon;
    if (_tmp_12 == null) {
      statement.bindNull(22);
    } else {
      statement.bindBlob(22, _tmp_12);
    }
    byte[] _tmp_13 = record.iconNotBadged;
    if (_tmp_13 == null) {
      statement.bindNull(23);
    } else {
      statement.bindBlob(23, _tmp_13);
    }
    statement.bindLong(24, record.originalIconColor);
    statement.bindLong(25, record.iconColor);
    // Position 26 feeds WHERE id = ?; if no row has that id, nothing changes and no error is
    // raised.
    statement.bindLong(26, record.id);
  }
}
