/*
 * Reads and writes rows of the App table through Room, as the concrete AppDao. Every write runs
 * inside a database transaction that is marked successful only after the work finishes, so a
 * failure rolls the whole call back. Every read acquires a pooled RoomSQLiteQuery, binds its
 * arguments from index 1, maps the cursor, and then closes the cursor and releases the query in a
 * finally block. Rows come back in three shapes: AppListItem from a fixed 16-column select,
 * AppSummary from a 7-column select, and AppEntity from SELECT * with columns looked up by name.
 */
package app.di;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Every method blocks the calling thread until its SQL has finished and returns plain values,
 * lists or arrays, with no observable or deferred results.
 */
public final class AppDaoImpl extends AppDao {
    /**
     * The one RoomDatabase that every query, transaction and helper below uses, so adapter work
     * started inside beginTransaction joins that same transaction.
     */
    public final RoomDatabase database;
    /**
     * Used by both insertAll and insertApp; the two methods differ only in whether a row id is
     * returned.
     */
    public final AppInsertionAdapter insertionAdapter;
    /**
     * Used only by updateApp.
     */
    public final AppUpdateAdapter updateAdapter;
    /**
     * A reusable compiled statement used only by deleteAll; each acquire must be paired with a
     * release, or the shared statement is not returned for reuse.
     */
    public final AppSharedStatement sharedStatement;

    /**
     * Builds the three helpers over the same database passed in, and runs no SQL itself.
     */
    public AppDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AppInsertionAdapter(database);
        this.updateAdapter = new AppUpdateAdapter(database);
        this.sharedStatement = new AppSharedStatement(database);
    }

    @Override
    public final void insertAll(final ArrayList apps) {
        // The check runs before beginTransaction, so a call from a suspending transaction fails
        // before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        // All rows go into one transaction: if the adapter throws partway through the list,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(apps);
            // Marking success must stay the last step in the try block, so that any exception
            // thrown earlier skips it and the transaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed; it commits only
            // if the line above was reached and rolls back otherwise.
            this.database.endTransaction();
        }
    }

    @Override
    public final long insertApp(final AppEntity app) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is kept in a local because the commit happens afterwards, in finally.
            final long _result = this.insertionAdapter.insertAndReturnId(app);
            this.database.setTransactionSuccessful();
            // The return value is handed back only after the finally block has run endTransaction,
            // so the caller receives the id only once the commit has been attempted; if
            // endTransaction throws, no id is returned.
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateApp(final AppListItem app) {
        // Same guard as the insert methods, applied before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The update is delegated to updateAdapter and takes an AppListItem rather than an
            // AppEntity; it uses the same commit-or-rollback pattern as the inserts.
            this.updateAdapter.handle(app);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        // The assertion comes before acquire, so a misuse never takes the shared statement out of
        // the pool.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins, and it is released only after
        // endTransaction, in the same finally block.
        final SupportSQLiteStatement _stmt = this.sharedStatement.acquire();
        this.database.beginTransaction();
        try {
            // The affected-row count that executeUpdateDelete returns is discarded, so callers
            // cannot tell how many rows were removed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction so the statement goes back for reuse even when
            // the delete or the commit throws.
            this.sharedStatement.release(_stmt);
        }
    }

    @Override
    public final void deleteByIds(final ArrayList ids) {
        this.database.assertNotSuspendingTransaction();
        // The SQL is built for each call because the number of placeholders depends on the size of
        // the list, so one compiled text cannot serve every call.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM App WHERE id IN (");
        // For ids [4, 9, 15], appendPlaceholders writes three comma-separated question marks, so
        // the final text is DELETE FROM App WHERE id IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled directly on the database for this call only, unlike the
        // pooled statement in deleteAll.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // Bind positions start at 1. For [4, 9, 15], the values go to positions 1, 2 and 3 in list
        // order, which matches the placeholders one for one.
        int _argIndex = 1;
        // The raw list is cast unchecked. A null element throws NullPointerException when it is
        // unboxed for bindLong, and an element that is not an Integer throws ClassCastException;
        // both happen before the transaction begins.
        for (final Integer _item : (ArrayList<Integer>) ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Only the execution runs inside the transaction; building the SQL and binding happen
        // before it opens.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final int hasPackage(final String packageName) {
        // SELECT EXISTS always yields exactly one row holding 0 or 1. Because & binds tighter than
        // = in SQLite, a row counts only when none of the bits in 768 are set in flags. For
        // example, flags 4 gives 4 & 768 = 0 and the row counts, while flags 512 gives 512 & 768 =
        // 512 and the row is skipped.
        final String _sql = "\n        SELECT EXISTS(\n            SELECT 1 FROM App\n            WHERE package_name = (?)\n                AND flags & 768 = 0\n        )\n        ";
        // Acquires a pooled query with exactly one bind slot, matching the single placeholder in
        // the SQL.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as SQL NULL; package_name = NULL is never true, so a null argument
        // always yields 0.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        // The guard runs after binding but before the query executes; the same ordering is used by
        // every read below.
        this.database.assertNotSuspendingTransaction();
        // The second argument is a null cancellation signal, so the query cannot be cancelled from
        // outside.
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final int _result;
            // EXISTS always returns a row, so the else branch that yields 0 guards only against an
            // unexpectedly empty cursor.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed first and the query released second, both in finally, so the
            // pooled query is returned even if reading throws.
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList getAppsByUser(final long userId) {
        // Names the 16 columns explicitly and leaves out rank and icon, so list rows never load
        // the icon blobs; only rows whose user equals userId are returned.
        final String _sql = "\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, custom_icon_id FROM App\n        WHERE user = (?)\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // userId is a primitive long, so it needs no null branch.
        _stmt.bindLong(_argIndex, userId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            // The index constants are fixed positions in the SELECT list above; reordering, adding
            // or removing a column in that SQL requires changing these constants to match.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfPackageName = 1;
            final int _cursorIndexOfClassName = 2;
            final int _cursorIndexOfUser = 3;
            final int _cursorIndexOfFlags = 4;
            final int _cursorIndexOfIconColor = 5;
            final int _cursorIndexOfVersionCode = 6;
            final int _cursorIndexOfInstallDate = 7;
            final int _cursorIndexOfAddedToDbDate = 8;
            final int _cursorIndexOfLastUpdatedDate = 9;
            final int _cursorIndexOfUsage = 10;
            final int _cursorIndexOfStoreCat = 11;
            final int _cursorIndexOfCategories = 12;
            final int _cursorIndexOfLabel = 13;
            final int _cursorIndexOfNormalizedLabel = 14;
            final int _cursorIndexOfCustomIconId = 15;
            // Capacity is taken from getCount, so the list does not grow while it is filled; zero
            // rows give an empty list, never null.
            final ArrayList<AppListItem> _result = new ArrayList<AppListItem>(_cursor.getCount());
            // moveToNext starts before the first row, so a single loop covers every row, in the
            // order the cursor returns them.
            while (_cursor.moveToNext()) {
                final AppListItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPackageName;
                // Text columns are checked with isNull so that a NULL value becomes a Java null;
                // numeric columns other than custom_icon_id are read without a null check.
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                    _tmpClassName = null;
                } else {
                    _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUser);
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                final int _tmpIconColor;
                _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                final long _tmpInstallTimestamp;
                // The version_code value at position 6 is placed in _tmpInstallTimestamp and
                // passed as the seventh constructor argument; this same pairing appears in every
                // mapper in this class.
                _tmpInstallTimestamp = _cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpInstallDate;
                _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
                final long _tmpAddedToDbDate;
                _tmpAddedToDbDate = _cursor.getLong(_cursorIndexOfAddedToDbDate);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final int _tmpUsage;
                _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                final int _tmpStoreCat;
                _tmpStoreCat = _cursor.getInt(_cursorIndexOfStoreCat);
                final long _tmpCategories;
                // categories is read as a long and passed on unchanged, with no decoding here.
                _tmpCategories = _cursor.getLong(_cursorIndexOfCategories);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpNormalizedLabel;
                if (_cursor.isNull(_cursorIndexOfNormalizedLabel)) {
                    _tmpNormalizedLabel = null;
                } else {
                    _tmpNormalizedLabel = _cursor.getString(_cursorIndexOfNormalizedLabel);
                }
                // custom_icon_id is the only numeric column read into a boxed type, so a NULL
                // stays null instead of becoming a number.
                final Long _tmpCustomIconId;
                if (_cursor.isNull(_cursorIndexOfCustomIconId)) {
                    _tmpCustomIconId = null;
                } else {
                    _tmpCustomIconId = _cursor.getLong(_cursorIndexOfCustomIconId);
                }
                // The arguments follow the AppListItem constructor's order, which here matches the
                // SELECT order; a change to either side has to be mirrored in every mapper that
                // builds AppListItem.
                _item = new AppListItem(_tmpId,_tmpPackageName,_tmpClassName,_tmpUserId,_tmpFlags,_tmpIconColor,_tmpInstallTimestamp,_tmpInstallDate,_tmpAddedToDbDate,_tmpLastUpdatedDate,_tmpUsage,_tmpStoreCat,_tmpCategories,_tmpLabel,_tmpNormalizedLabel,_tmpCustomIconId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final AppListItem[] getAllItems() {
        // Selects the same 16 columns in the same order as getAppsByUser but has no WHERE clause,
        // so it returns every row for every user.
        final String _sql = "\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, custom_icon_id\n        FROM App\n        ";
        // A bind count of 0 matches the SQL, which has no placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfPackageName = 1;
            final int _cursorIndexOfClassName = 2;
            final int _cursorIndexOfUser = 3;
            final int _cursorIndexOfFlags = 4;
            final int _cursorIndexOfIconColor = 5;
            final int _cursorIndexOfVersionCode = 6;
            final int _cursorIndexOfInstallDate = 7;
            final int _cursorIndexOfAddedToDbDate = 8;
            final int _cursorIndexOfLastUpdatedDate = 9;
            final int _cursorIndexOfUsage = 10;
            final int _cursorIndexOfStoreCat = 11;
            final int _cursorIndexOfCategories = 12;
            final int _cursorIndexOfLabel = 13;
            final int _cursorIndexOfNormalizedLabel = 14;
            final int _cursorIndexOfCustomIconId = 15;
            // The array is sized exactly from getCount, and _index fills slots 0 through count
            // minus 1 in cursor order; an empty table gives a zero-length array.
            final AppListItem[] _result = new AppListItem[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final AppListItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                    _tmpClassName = null;
                } else {
                    _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUser);
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                final int _tmpIconColor;
                _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                final long _tmpInstallTimestamp;
                // The version_code column again feeds the seventh argument, as in getAppsByUser.
                _tmpInstallTimestamp = _cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpInstallDate;
                _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
                final long _tmpAddedToDbDate;
                _tmpAddedToDbDate = _cursor.getLong(_cursorIndexOfAddedToDbDate);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final int _tmpUsage;
                _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                final int _tmpStoreCat;
                _tmpStoreCat = _cursor.getInt(_cursorIndexOfStoreCat);
                final long _tmpCategories;
                _tmpCategories = _cursor.getLong(_cursorIndexOfCategories);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpNormalizedLabel;
                if (_cursor.isNull(_cursorIndexOfNormalizedLabel)) {
                    _tmpNormalizedLabel = null;
                } else {
                    _tmpNormalizedLabel = _cursor.getString(_cursorIndexOfNormalizedLabel);
                }
                final Long _tmpCustomIconId;
                if (_cursor.isNull(_cursorIndexOfCustomIconId)) {
                    _tmpCustomIconId = null;
                } else {
                    _tmpCustomIconId = _cursor.getLong(_cursorIndexOfCustomIconId);
                }
                _item = new AppListItem(_tmpId,_tmpPackageName,_tmpClassName,_tmpUserId,_tmpFlags,_tmpIconColor,_tmpInstallTimestamp,_tmpInstallDate,_tmpAddedToDbDate,_tmpLastUpdatedDate,_tmpUsage,_tmpStoreCat,_tmpCategories,_tmpLabel,_tmpNormalizedLabel,_tmpCustomIconId);
                // _index advances once per row, so after the loop it equals the array length and
                // no slot stays null.
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final byte[] getIcon(final String packageName, final String className, final long user) {
        // Looks up the icon by the package, class and user triple; if several rows match, only the
        // first one the cursor returns is used.
        final String _sql = "\n        SELECT icon FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // packageName is bound with no null branch, unlike className below, so callers are
        // expected to pass a non-null package name.
        _stmt.bindString(_argIndex, packageName);
        _argIndex = 2;
        // A null className binds NULL, which never equals a stored value, so the method returns
        // null.
        if (className == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, className);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, user);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final byte[] _result;
            // A missing row and a row whose icon is NULL both produce null, so a null result does
            // not tell the two cases apart.
            if (_cursor.moveToFirst()) {
                final byte[] _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    // getBlob returns the stored bytes as they are; this method does no decoding
                    // or size check.
                    _tmp = _cursor.getBlob(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final Integer getId(final String packageName, final String className, final long user) {
        // Same triple lookup as getIcon but returns the id; here both strings are null-aware, and
        // either one being null means no row matches.
        final String _sql = "\n        SELECT id FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        if (className == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, className);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, user);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final Integer _result;
            // The result is a boxed Integer so that no match can be returned as null rather than
            // 0.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // The id column is checked with isNull even though it is read as a number; a NULL
                // id would yield null, the same as no match.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final AppEntity getByComponent(final String packageName, final String className,
            final long user) {
        // "SELECT *" leaves the column order to the table definition, so every position is looked
        // up by name through CursorUtil. This keeps the mapping valid if columns are reordered.
        final String _sql = "\n        SELECT * FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ";
        // Three slots are acquired for the package, class and user placeholders, filled in that
        // order.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Both strings here are bound with bindString and no null branch, unlike getId, so callers
        // pass non-null values.
        _stmt.bindString(_argIndex, packageName);
        _argIndex = 2;
        _stmt.bindString(_argIndex, className);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, user);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            // Each lookup throws if its column is absent from the cursor, so a schema missing any
            // of the 18 names fails here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
            final int _cursorIndexOfAddedToDbDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_db_date");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date");
            final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
            final int _cursorIndexOfStoreCat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_cat");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            // rank is read only by the AppEntity mappers; neither the AppListItem nor the
            // AppSummary query selects it.
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfCustomIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_icon_id");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfNormalizedLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_label");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final AppEntity _result;
            // Only the first matching row is mapped; any further matches are ignored, and no match
            // at all gives null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                    _tmpClassName = null;
                } else {
                    _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUser);
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                final int _tmpIconColor;
                _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                final long _tmpInstallTimestamp;
                _tmpInstallTimestamp = _cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpInstallDate;
                _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
                final long _tmpAddedToDbDate;
                _tmpAddedToDbDate = _cursor.getLong(_cursorIndexOfAddedToDbDate);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final int _tmpUsage;
                _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                final int _tmpStoreCat;
                _tmpStoreCat = _cursor.getInt(_cursorIndexOfStoreCat);
                final long _tmpCategories;
                _tmpCategories = _cursor.getLong(_cursorIndexOfCategories);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                final Long _tmpCustomIconId;
                if (_cursor.isNull(_cursorIndexOfCustomIconId)) {
                    _tmpCustomIconId = null;
                } else {
                    _tmpCustomIconId = _cursor.getLong(_cursorIndexOfCustomIconId);
                }
                // The constructor takes 15 values. label, normalizedLabel and icon are not among
                // them and are assigned as fields right after construction, so the object is
                // complete only once the three assignments below have run.
                _result = new AppEntity(_tmpId,_tmpPackageName,_tmpClassName,_tmpUserId,_tmpFlags,_tmpIconColor,_tmpInstallTimestamp,_tmpInstallDate,_tmpAddedToDbDate,_tmpLastUpdatedDate,_tmpUsage,_tmpStoreCat,_tmpCategories,_tmpRank,_tmpCustomIconId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                // Assigned after construction, as a field, rather than passed to the constructor.
                _result.label = _tmpLabel;
                final String _tmpNormalizedLabel;
                if (_cursor.isNull(_cursorIndexOfNormalizedLabel)) {
                    _tmpNormalizedLabel = null;
                } else {
                    _tmpNormalizedLabel = _cursor.getString(_cursorIndexOfNormalizedLabel);
                }
                _result.normalizedLabel = _tmpNormalizedLabel;
                final byte[] _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
                }
                // The icon blob is attached last; a NULL icon column leaves the field null.
                _result.icon = _tmpIcon;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final Integer getIconColor(final String packageName, final long userId) {
        // LIMIT 1 picks a single row among the package's rows for this user; with no ORDER BY,
        // which row is picked when the package has several is not fixed by the SQL.
        final String _sql = "\n        SELECT icon_color FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        LIMIT 1\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null package name binds NULL and can never match, so the result is null.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final Integer _result;
            // No matching row and a NULL icon_color both give null; a stored 0 gives 0, not null.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final Integer getMaxId() {
        // MAX is an aggregate, so it returns one row even on an empty table, and in that case its
        // value is NULL. With ids 3, 7 and 12 the result is 12; with no rows it is null.
        final String _sql = "SELECT MAX(id) FROM App";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final Integer _result;
            // Because the aggregate always yields one row, the null for an empty table comes from
            // the isNull check below, not from this else branch.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final AppSummary[] getActiveSummaries() {
        // Uses the same flags & 768 = 0 filter as hasPackage, so the summaries cover exactly the
        // rows that hasPackage counts as present; seven columns are read, at fixed positions 0
        // through 6.
        final String _sql = "\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final int _cursorIndexOfPackageName = 0;
            final int _cursorIndexOfClassName = 1;
            final int _cursorIndexOfFlags = 2;
            final int _cursorIndexOfVersionCode = 3;
            final int _cursorIndexOfLastUpdatedDate = 4;
            final int _cursorIndexOfUser = 5;
            final int _cursorIndexOfInstallDate = 6;
            // The array is sized from getCount and filled in cursor order, the same as
            // getAllItems.
            final AppSummary[] _result = new AppSummary[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final AppSummary _item;
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                    _tmpClassName = null;
                } else {
                    _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                final long _tmpVersionCode;
                _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final long _tmpUserId;
                // user is read from position 5 and install_date from position 6.
                _tmpUserId = _cursor.getLong(_cursorIndexOfUser);
                final long _tmpInstallDate;
                _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
                // The argument order differs from the SELECT order: user is read fifth but passed
                // third, and install_date is passed last. Both the positions and this call must
                // change together if either one is edited.
                _item = new AppSummary(_tmpPackageName,_tmpClassName,_tmpUserId,_tmpFlags,_tmpVersionCode,_tmpLastUpdatedDate,_tmpInstallDate);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final byte[] getIconById(final int id) {
        // Looks up by id alone, so at most the first matching row's icon is returned.
        final String _sql = "\n        SELECT icon FROM App\n        WHERE id = (?)\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is bound with bindLong, which widens it, so no value is lost.
        _stmt.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final byte[] _result;
            // As in getIcon, no row and a NULL blob both return null.
            if (_cursor.moveToFirst()) {
                final byte[] _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final int[] getIdsByPackage(final String packageName, final long userId) {
        // Collects the id of every row for the package and user, not just the first.
        final String _sql = "\n        SELECT id FROM App\n        WHERE package_name = (?) AND user = (?)\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null package binds NULL, which never matches, so the method returns an empty array
        // rather than null.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            // The array is sized from getCount and read from column 0 of each row; no match gives
            // a zero-length array.
            final int[] _result = new int[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final int _item;
                // getInt is read without a null check, unlike getId, so each element is a
                // primitive int.
                _item = _cursor.getInt(0);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final AppEntity findById(final int id) {
        // Same by-name mapping as getByComponent, but the filter is the integer id, so no string
        // argument needs binding.
        final String _sql = "\n        SELECT * FROM App\n        WHERE id = (?)\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
            final int _cursorIndexOfAddedToDbDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_db_date");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date");
            final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
            final int _cursorIndexOfStoreCat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_cat");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfCustomIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_icon_id");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfNormalizedLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_label");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final AppEntity _result;
            // Only the first row is mapped; no match returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                    _tmpClassName = null;
                } else {
                    _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUser);
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                final int _tmpIconColor;
                _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                final long _tmpInstallTimestamp;
                _tmpInstallTimestamp = _cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpInstallDate;
                _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
                final long _tmpAddedToDbDate;
                _tmpAddedToDbDate = _cursor.getLong(_cursorIndexOfAddedToDbDate);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final int _tmpUsage;
                _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                final int _tmpStoreCat;
                _tmpStoreCat = _cursor.getInt(_cursorIndexOfStoreCat);
                final long _tmpCategories;
                _tmpCategories = _cursor.getLong(_cursorIndexOfCategories);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                final Long _tmpCustomIconId;
                if (_cursor.isNull(_cursorIndexOfCustomIconId)) {
                    _tmpCustomIconId = null;
                } else {
                    _tmpCustomIconId = _cursor.getLong(_cursorIndexOfCustomIconId);
                }
                // Built from the same 15 constructor values as in getByComponent; the three fields
                // after it complete the object.
                _result = new AppEntity(_tmpId,_tmpPackageName,_tmpClassName,_tmpUserId,_tmpFlags,_tmpIconColor,_tmpInstallTimestamp,_tmpInstallDate,_tmpAddedToDbDate,_tmpLastUpdatedDate,_tmpUsage,_tmpStoreCat,_tmpCategories,_tmpRank,_tmpCustomIconId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.label = _tmpLabel;
                final String _tmpNormalizedLabel;
                if (_cursor.isNull(_cursorIndexOfNormalizedLabel)) {
                    _tmpNormalizedLabel = null;
                } else {
                    _tmpNormalizedLabel = _cursor.getString(_cursorIndexOfNormalizedLabel);
                }
                _result.normalizedLabel = _tmpNormalizedLabel;
                final byte[] _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
                }
                // The icon is loaded in full for this single row.
                _result.icon = _tmpIcon;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList getAppsByPackage(final String packageName, final long userId) {
        // Returns every row for the package and user as full AppEntity objects, including each
        // row's icon blob, so the memory used grows with the number of matching rows.
        final String _sql = "\n        SELECT * FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null package binds NULL, which never matches, so the method returns an empty list.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
            final int _cursorIndexOfAddedToDbDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_db_date");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date");
            final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
            final int _cursorIndexOfStoreCat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_cat");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfCustomIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_icon_id");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfNormalizedLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_label");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            // Capacity comes from getCount; no match gives an empty list, never null.
            final ArrayList<AppEntity> _result = new ArrayList<AppEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                    _tmpClassName = null;
                } else {
                    _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUser);
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                final int _tmpIconColor;
                _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                final long _tmpInstallTimestamp;
                _tmpInstallTimestamp = _cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpInstallDate;
                _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
                final long _tmpAddedToDbDate;
                _tmpAddedToDbDate = _cursor.getLong(_cursorIndexOfAddedToDbDate);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final int _tmpUsage;
                _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                final int _tmpStoreCat;
                _tmpStoreCat = _cursor.getInt(_cursorIndexOfStoreCat);
                final long _tmpCategories;
                _tmpCategories = _cursor.getLong(_cursorIndexOfCategories);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                final Long _tmpCustomIconId;
                if (_cursor.isNull(_cursorIndexOfCustomIconId)) {
                    _tmpCustomIconId = null;
                } else {
                    _tmpCustomIconId = _cursor.getLong(_cursorIndexOfCustomIconId);
                }
                // Each item is built with the 15-value constructor and then given its label,
                // normalizedLabel and icon before it is added to the list.
                _item = new AppEntity(_tmpId,_tmpPackageName,_tmpClassName,_tmpUserId,_tmpFlags,_tmpIconColor,_tmpInstallTimestamp,_tmpInstallDate,_tmpAddedToDbDate,_tmpLastUpdatedDate,_tmpUsage,_tmpStoreCat,_tmpCategories,_tmpRank,_tmpCustomIconId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.label = _tmpLabel;
                final String _tmpNormalizedLabel;
                if (_cursor.isNull(_cursorIndexOfNormalizedLabel)) {
                    _tmpNormalizedLabel = null;
                } else {
                    _tmpNormalizedLabel = _cursor.getString(_cursorIndexOfNormalizedLabel);
                }
                _item.normalizedLabel = _tmpNormalizedLabel;
                final byte[] _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
                }
                _item.icon = _tmpIcon;
                // The item is added only after all three field assignments, so the list never
                // holds a partly filled entity.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public final AppEntity[] getAll() {
        // Reads the whole table through SELECT * with no filter, so every row's icon blob is
        // loaded.
        final String _sql = "SELECT * FROM App";
        // A bind count of 0 matches the SQL, which has no placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_stmt, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
            final int _cursorIndexOfAddedToDbDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_db_date");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_date");
            final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
            final int _cursorIndexOfStoreCat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_cat");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfCustomIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_icon_id");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfNormalizedLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_label");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            // The array is sized exactly from getCount and filled by _index in cursor order; an
            // empty table gives a zero-length array.
            final AppEntity[] _result = new AppEntity[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final AppEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                    _tmpClassName = null;
                } else {
                    _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUser);
                final int _tmpFlags;
                _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                final int _tmpIconColor;
                _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                final long _tmpInstallTimestamp;
                _tmpInstallTimestamp = _cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpInstallDate;
                _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
                final long _tmpAddedToDbDate;
                _tmpAddedToDbDate = _cursor.getLong(_cursorIndexOfAddedToDbDate);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final int _tmpUsage;
                _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                final int _tmpStoreCat;
                _tmpStoreCat = _cursor.getInt(_cursorIndexOfStoreCat);
                final long _tmpCategories;
                _tmpCategories = _cursor.getLong(_cursorIndexOfCategories);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                final Long _tmpCustomIconId;
                if (_cursor.isNull(_cursorIndexOfCustomIconId)) {
                    _tmpCustomIconId = null;
                } else {
                    _tmpCustomIconId = _cursor.getLong(_cursorIndexOfCustomIconId);
                }
                // Same construction order as the other AppEntity mappers; rank is the fourteenth
                // argument and custom_icon_id the fifteenth.
                _item = new AppEntity(_tmpId,_tmpPackageName,_tmpClassName,_tmpUserId,_tmpFlags,_tmpIconColor,_tmpInstallTimestamp,_tmpInstallDate,_tmpAddedToDbDate,_tmpLastUpdatedDate,_tmpUsage,_tmpStoreCat,_tmpCategories,_tmpRank,_tmpCustomIconId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.label = _tmpLabel;
                final String _tmpNormalizedLabel;
                if (_cursor.isNull(_cursorIndexOfNormalizedLabel)) {
                    _tmpNormalizedLabel = null;
                } else {
                    _tmpNormalizedLabel = _cursor.getString(_cursorIndexOfNormalizedLabel);
                }
                _item.normalizedLabel = _tmpNormalizedLabel;
                final byte[] _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
                }
                // The icon is assigned last; a NULL icon column leaves the field null.
                _item.icon = _tmpIcon;
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, as in every read, so the
            // pooled query is returned even if mapping any row throws.
            _cursor.close();
            _stmt.release();
        }
    }
}
