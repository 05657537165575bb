package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The Shortcut table's insertion adapter of ShortcutDaoImpl.insert (one row, its row id returned).
 * Room builds one insertion adapter per conflict strategy: the bulk ShortcutInsertAdapter aborts on a
 * conflict, this one replaces the stored row (a row saved again under its id). The columns and their
 * binding are ShortcutInsertAdapter's (id 0 becomes NULL, so a new row gets the next id).
 */
public final class ShortcutInsertAdapter2 extends EntityInsertionAdapter {
    private final ShortcutInsertAdapter columns;

    public ShortcutInsertAdapter2(RoomDatabase database) {
        super(database);
        this.columns = new ShortcutInsertAdapter(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Shortcut` (`id`,`package_name`,`class_name`,`user`,`shortcut_id`,`launch_intents`,`categories`,`label`,`original_label`,`normalized_label`,`flags`,`original_icon`,`time_stamp`,`type`,`fallback_app_id`,`app_id`,`usage`,`icon_res`,`long_label`,`rank`,`custom_icon_id`,`icon`,`icon_not_badged`,`original_icon_color`,`icon_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        columns.bind(statement, entity);
    }
}
