package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts App rows, every column of the entity; a row of the same id or the same activity and user (the
 * table's unique index) is replaced: the model's tasks write a refreshed or marked app back through it. A new row
 * (id 0: AppEntityFactory builds a new app's row without one) gets its id from the table, as the Shortcut
 * table's insert gives one (LauncherModel.addItem hands it to the row).
 */
public final class AppInsertionAdapter extends EntityInsertionAdapter<AppEntity> {

    public AppInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `App` (`id`,`package_name`,`class_name`,`user`,`flags`,`icon_color`,`version_code`,`install_date`,`added_to_db_date`,`last_updated_date`,`usage`,`store_cat`,`categories`,`rank`,`custom_icon_id`,`label`,`normalized_label`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AppEntity app) {
        statement.bindLong(1, app.id);
        bindText(statement, 2, app.packageName);
        bindText(statement, 3, app.className);
        statement.bindLong(4, app.user);
        statement.bindLong(5, app.flags);
        statement.bindLong(6, app.iconColor);
        statement.bindLong(7, app.versionCode);
        statement.bindLong(8, app.installDate);
        statement.bindLong(9, app.addedToDbDate);
        statement.bindLong(10, app.lastUpdatedDate);
        statement.bindLong(11, app.usage);
        statement.bindLong(12, app.storeCat);
        statement.bindLong(13, app.categories);
        statement.bindLong(14, app.rank);
        if (app.customIconId == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, app.customIconId);
        }
        bindText(statement, 16, app.label);
        bindText(statement, 17, app.normalizedLabel);
        if (app.icon == null) {
            statement.bindNull(18);
        } else {
            statement.bindBlob(18, app.icon);
        }
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
