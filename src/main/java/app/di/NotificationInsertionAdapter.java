/*
 * Turns a NotificationEntity into one Room insert. createQuery gives the statement with sixteen
 * placeholders and bind fills them in column order, so a column added to one must be added to the
 * other at the same position.
 */
package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts Notification rows, every column; a row that clashes with a stored one replaces the
 * stored one.
 */
public final class NotificationInsertionAdapter extends EntityInsertionAdapter<NotificationEntity> {

    public NotificationInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that breaks a unique constraint of a stored row deletes that row
        // first instead of failing the insert.
        return "INSERT OR REPLACE INTO `Notification` (`key`,`package`,`user`,`post_time`,`reference_time`,`removed_time`,`time_zone_offset`,`channel_id`,`parent_channel_id`,`channel_name`,`importance`,`sentiment`,`removed_reason`,`category`,`shortcut_id`,`flags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
        // Placeholder indexes start at 1 and follow the column list of createQuery; text columns
        // go through AppInsertionAdapter.bindText.
        AppInsertionAdapter.bindText(statement, 1, entity.key);
        AppInsertionAdapter.bindText(statement, 2, entity.packageName);
        statement.bindLong(3, entity.user);
        statement.bindLong(4, entity.postTime);
        statement.bindLong(5, entity.referenceTime);
        statement.bindLong(6, entity.removedTime);
        statement.bindLong(7, entity.timeZoneOffset);
        AppInsertionAdapter.bindText(statement, 8, entity.channelId);
        AppInsertionAdapter.bindText(statement, 9, entity.parentChannelId);
        AppInsertionAdapter.bindText(statement, 10, entity.channelName);
        statement.bindLong(11, entity.importance);
        // sentiment is the only boxed number here, so a null binds SQL NULL; unboxing it into
        // bindLong would throw.
        if (entity.sentiment == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity.sentiment);
        }
        statement.bindLong(13, entity.removedReason);
        AppInsertionAdapter.bindText(statement, 14, entity.category);
        AppInsertionAdapter.bindText(statement, 15, entity.shortcutId);
        statement.bindLong(16, entity.flags);
    }
}
