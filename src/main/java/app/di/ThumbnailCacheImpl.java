/*
 * Runs the custom-icon store's SQL through Room. Reads acquire a RoomSQLiteQuery, bind it, run it
 * with DBUtil.query and map the cursor into entities. Writes acquire a SharedSQLiteStatement, bind
 * it, and execute it inside a transaction. Acquired queries, cursors and statements are released
 * or closed in finally blocks. The flag bit 2 marks a hidden pick: hideOtherLauncher sets it,
 * showLauncher clears it, and getSourcePacks and getItemsFromPacks skip rows that have it.
 */
package app.di;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room implementation of {@link ThumbnailCache} (the CustomIcon table), which the first commit lacks;
 * it runs the queries that ThumbnailCache's members name, through the CustomIconDao statements.
 */
public final class ThumbnailCacheImpl extends ThumbnailCache {
    public final RoomDatabase database;
    /**
     * These statement holders are built once and reused across calls. Each use acquires a
     * statement and hands it back with release.
     */
    public final CustomIconDao$Insert insertAdapter;
    public final CustomIconDao$DeleteOtherLauncher deleteOtherLauncherStatement;
    public final CustomIconDao$DeleteByItem deleteByItemStatement;

    public ThumbnailCacheImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CustomIconDao$Insert(database);
        this.deleteOtherLauncherStatement = new CustomIconDao$DeleteOtherLauncher(database);
        this.deleteByItemStatement = new CustomIconDao$DeleteByItem(database);
    }

    @Override
    public long insert(IconEntity entity) {
        // Every public method first makes this Room check, which rejects a blocking call made
        // inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<String> getSourcePacks() {
        // The argument count is 0 because the SQL has no placeholders.
        return queryStrings(RoomSQLiteQuery.acquire(
                "SELECT DISTINCT source_ippn FROM CustomIcon WHERE flags & 2 = 0", 0));
    }

    @Override
    public int deleteOtherLauncher(String launcherIppn) {
        return update(deleteOtherLauncherStatement, launcherIppn);
    }

    @Override
    public int hideOtherLauncher(String launcherIppn) {
        // With SQL's != operator, a row whose launcher_ippn is NULL never matches, so such a row
        // is neither hidden here nor shown by showLauncher.
        return update(new Statement(database, "UPDATE CustomIcon SET flags = flags | 2 WHERE launcher_ippn != (?)"),
                launcherIppn);
    }

    @Override
    public int showLauncher(String launcherIppn) {
        return update(new Statement(database, "UPDATE CustomIcon SET flags = flags & ~2 WHERE launcher_ippn = (?)"),
                launcherIppn);
    }

    @Override
    public List<String> keysFor(String sourceIppn) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT icon_resource_name FROM CustomIcon "
                + "WHERE source_ippn = (?) AND icon_resource_name IS NOT NULL ORDER BY timestamp DESC", 1);
        // A null pack binds NULL, and source_ippn = NULL matches no row, so the result is an empty
        // list.
        bindText(query, 1, sourceIppn);
        return queryStrings(query);
    }

    @Override
    public List<ItemKey> getItemsFromPacks(List<String> sourceIppns) {
        StringBuilder sql = new StringBuilder("SELECT item_id, item_type FROM CustomIcon WHERE source_ippn IN (");
        for (int i = 0; i < sourceIppns.size(); i++) {
            // One placeholder is added per pack. For example, two packs give IN (?,?), which the
            // loop below binds at positions 1 and 2.
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(") AND flags & 2 = 0 AND item_id IS NOT NULL");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), sourceIppns.size());
        for (int i = 0; i < sourceIppns.size(); i++) {
            bindText(query, i + 1, sourceIppns.get(i));
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<ItemKey> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is item_id and column 1 is item_type, so an ItemKey is built as (id,
                // type), the same order getById uses.
                items.add(new ItemKey(cursor.getInt(0), cursor.getInt(1)));
            }
            return items;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteByItem(int itemType, int itemId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByItemStatement.acquire();
        // The type is bound first and the id second, in the order deleteByItem receives them.
        statement.bindLong(1, itemType);
        statement.bindLong(2, itemId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back to its holder only after the transaction ends, whether the
            // delete succeeded or threw.
            deleteByItemStatement.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        // The null argument makes update skip binding, since this SQL has no placeholder.
        update(new Statement(database, "DELETE FROM CustomIcon"), null);
    }

    /**
     * Returns the number of rows changed or deleted. The setTransactionSuccessful call is reached
     * only when execution does not throw, so a failure rolls the change back.
     */
    private int update(SharedSQLiteStatement shared, String argument) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        if (argument != null) {
            statement.bindString(1, argument);
        }
        database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    @Override
    public IconEntity getById(Long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, item_id, item_type, icon_class_name, "
                + "icon_package_name, icon_resource_name, source_ippn, launcher_ippn, flags, timestamp "
                + "FROM CustomIcon WHERE id = (?)", 1);
        // A null id binds NULL, which id = (?) never matches, so the method returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The key stays null when either item_id or item_type is NULL. Otherwise it is built
            // as (item_id, item_type).
            ItemKey key = cursor.isNull(1) || cursor.isNull(2) ? null : new ItemKey(cursor.getInt(1), cursor.getInt(2));
            return new IconEntity(cursor.getLong(0), key, stringAt(cursor, 3), stringAt(cursor, 4), stringAt(cursor, 5),
                    stringAt(cursor, 6), stringAt(cursor, 7), cursor.getInt(8), cursor.getLong(9));
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<CustomIconSelection> getIconsChangedBetween(long start, long end, String launcherIppn) {
        // The join takes only rows with item_type 0, linking them to App rows by id. BETWEEN
        // includes both end times. IS (?) also matches a NULL launcher_ippn when launcherIppn is
        // null, which = would not. FLAG_UPLOADED is written into the SQL as the literal
        // 1073741824.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT App.package_name, App.user, CustomIcon.icon_resource_name, "
                + "CustomIcon.icon_package_name, CustomIcon.launcher_ippn, CustomIcon.flags, CustomIcon.source_ippn "
                + "FROM CustomIcon JOIN App ON CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id "
                + "WHERE CustomIcon.timestamp BETWEEN (?) AND (?) AND CustomIcon.launcher_ippn IS (?) "
                + "AND CustomIcon.flags & " + FLAG_UPLOADED + " = 0", 3);
        query.bindLong(1, start);
        query.bindLong(2, end);
        bindText(query, 3, launcherIppn);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<CustomIconSelection> icons = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 1 is read as a long, for the PackageUser's user.
                icons.add(new CustomIconSelection(new PackageUser(cursor.getString(0), cursor.getLong(1)), stringAt(cursor, 2),
                        stringAt(cursor, 3), stringAt(cursor, 4), cursor.getInt(5), stringAt(cursor, 6)));
            }
            return icons;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void markUploaded(String packageName) {
        // Marks every app pick of every App row with this package name, whatever its user.
        update(new Statement(database, "UPDATE CustomIcon SET flags = flags | " + FLAG_UPLOADED
                + " WHERE item_type = 0 AND item_id IN (SELECT id FROM App WHERE package_name = (?))"), packageName);
    }

    /**
     * Keeps a NULL column as null instead of the cursor's default string value.
     */
    private static String stringAt(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private List<String> queryStrings(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<String> values = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // NULL values are kept in the list, so its size always equals the row count.
                values.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return values;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds a null value as SQL NULL, since bindString cannot take null.
     */
    private static void bindText(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    /** A one-off statement over the given SQL. */
    static final class Statement extends SharedSQLiteStatement {
        private final String sql;

        Statement(RoomDatabase database, String sql) {
            super(database);
            this.sql = sql;
        }

        /**
         * Room compiles this SQL when the statement is acquired. Because each caller builds a new
         * Statement, nothing compiled is kept between calls.
         */
        @Override
        protected String createQuery() {
            return sql;
        }
    }
}
