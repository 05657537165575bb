/*
 * A Room update adapter. createQuery gives one UPDATE over sixteen App columns, matched on id.
 * bind fills its seventeen placeholders from an AppListItem, with text columns going through
 * AppInsertionAdapter.bindText. UPDATE OR ABORT makes a constraint conflict abort the statement.
 */
package app.di;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Updates the App row with the item's id from an app list item; rank and icon stay as stored.
 */
public final class AppUpdateAdapter extends EntityDeletionOrUpdateAdapter<AppListItem> {

    public AppUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `App` SET `id` = ?,`package_name` = ?,`class_name` = ?,`user` = ?,`flags` = ?,`icon_color` = ?,`version_code` = ?,`install_date` = ?,`added_to_db_date` = ?,`last_updated_date` = ?,`usage` = ?,`store_cat` = ?,`categories` = ?,`label` = ?,`normalized_label` = ?,`custom_icon_id` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AppListItem app) {
        // Placeholders 1 to 16 follow the SET list's column order, so the query string and these
        // binds must change together.
        statement.bindLong(1, app.id);
        AppInsertionAdapter.bindText(statement, 2, app.packageName);
        AppInsertionAdapter.bindText(statement, 3, app.className);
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
        AppInsertionAdapter.bindText(statement, 14, app.title);
        AppInsertionAdapter.bindText(statement, 15, app.displayTitle);
        // A null customIconId becomes SQL NULL; passing the null Long to bindLong would throw
        // NullPointerException on unboxing.
        if (app.customIconId == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, app.customIconId);
        }
        // Placeholder 17 is the WHERE id, which is the same value as placeholder 1. The matched
        // row keeps its id, and an id with no row updates nothing.
        statement.bindLong(17, app.id);
    }
}
