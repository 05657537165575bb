/*
 * Maps widget snapshots to and from rows of the Widget table through Room. Every read goes through
 * readRows, which finds the columns by name and builds one snapshot per row; findById wraps that
 * same read in Room's coroutine helper so that it can suspend. The blocking members assert that
 * they are outside a suspending transaction before they touch the database. Each write runs in its
 * own transaction, which commits only once setTransactionSuccessful is reached, so a thrown
 * exception rolls it back.
 */
package app;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.di.WidgetSnapshot;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The Room implementation of {@link SaveEventLog} (the Widget table), which the first commit lacks. A
 * snapshot's fields are the table's columns: widgetId the row id, componentName class_name, userSerial
 * user, itemId time_stamp, spanX widget_id (the app widget id, as WidgetHostManager reads it; the first
 * commit's WidgetItemBuilder builds a new row with the time in itemId's place and the app widget id in spanX's),
 * subtitle normalized_label, widthPercent width, minHeightDp height. A snapshot holds no alignment: a new row's is 0.
 */
public final class SaveEventLogImpl extends SaveEventLog {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WidgetSnapshot> insertAdapter;

    public SaveEventLogImpl(RoomDatabase database) {
        this.database = database;
        // The insertion adapter is built once and reuses its compiled INSERT statement across
        // insert calls.
        this.insertAdapter = new EntityInsertionAdapter<WidgetSnapshot>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds a snapshot id of 0 as NULL rather than as id 0, which leaves
                // the new row's id to the database; OR ABORT makes a conflicting row fail the
                // statement with an exception instead of replacing the stored row.
                return "INSERT OR ABORT INTO `Widget` (`id`,`package_name`,`class_name`,`user`,`time_stamp`,`widget_id`,"
                        + "`width`,`height`,`alignment`,`label`,`normalized_label`,`flags`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WidgetSnapshot widget) {
                // Bind positions follow the column list above: 1 is id, 5 is time_stamp from
                // itemId and 6 is widget_id from spanX. Changing either list means renumbering the
                // other.
                statement.bindLong(1, widget.widgetId);
                statement.bindString(2, widget.packageName);
                statement.bindString(3, widget.componentName);
                statement.bindLong(4, widget.userSerial);
                statement.bindLong(5, widget.itemId);
                statement.bindLong(6, widget.spanX);
                statement.bindLong(7, widget.widthPercent);
                statement.bindLong(8, widget.minHeightDp);
                // The alignment column has no snapshot field, so every inserted row gets 0, and
                // update leaves the column untouched.
                statement.bindLong(9, 0);
                // Either label may be null, and bindString does not accept null, so a null label
                // is bound with bindNull.
                if (widget.label == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, widget.label);
                }
                if (widget.subtitle == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, widget.subtitle);
                }
                statement.bindLong(12, widget.flags);
            }
        };
    }

    @Override
    public int[] queryIds(String packageName, long user) {
        // Two placeholders, bound 1-based: the package first, then the user serial.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM Widget WHERE package_name = (?) AND user = (?)", 2);
        query.bindString(1, packageName);
        query.bindLong(2, user);
        // Room throws here if this blocking query is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The array is sized from the cursor's row count and filled in cursor order; a package
            // with no widget rows gives an empty array, not null.
            int[] ids = new int[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getInt(0);
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<WidgetSnapshot> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Widget", 0);
        // readRows releases the pooled query itself, so the query must not be used after this
        // call.
        return readRows(query);
    }

    @Override
    public Object findById(int id, Continuation<? super WidgetSnapshot> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Widget WHERE id = (?)", 1);
        query.bindLong(1, id);
        // The blocking read runs on Room's executor; with no matching row the result is null, and
        // with several rows only the first is returned.
        return CoroutinesRoom.execute(database, false, () -> {
            List<WidgetSnapshot> rows = readRows(query);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    /** Runs the query and reads each Widget row it gives into a snapshot. */
    private List<WidgetSnapshot> readRows(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Each index is looked up by column name once, so the order in which SELECT * returns
            // columns does not matter; a missing column throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int className = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int user = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int timeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int widgetId = CursorUtil.getColumnIndexOrThrow(cursor, "widget_id");
            int width = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int label = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int normalizedLabel = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            int flags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            List<WidgetSnapshot> widgets = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes label and normalized_label before width and height, unlike
                // the table's column order; each value lands in the field the class comment maps
                // it to, so widget_id goes to spanX.
                widgets.add(new WidgetSnapshot(cursor.getInt(id), cursor.getString(packageName),
                        cursor.getString(className), cursor.getLong(user), cursor.getLong(timeStamp),
                        cursor.getInt(widgetId), cursor.getString(label), cursor.getString(normalizedLabel),
                        cursor.getInt(width), cursor.getInt(height), cursor.getInt(flags)));
            }
            return widgets;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insert(WidgetSnapshot widget) {
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only when the insert returns, so an exception leaves
        // it unset and endTransaction rolls back.
        database.beginTransaction();
        try {
            // insertAndReturnId gives the new row's id.
            long id = insertAdapter.insertAndReturnId(widget);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(WidgetSnapshot widget) {
        database.assertNotSuspendingTransaction();
        // The statement is compiled afresh on each call; alignment is not in the SET list, so its
        // stored value survives updates.
        SupportSQLiteStatement statement = database.compileStatement("UPDATE Widget SET package_name = ?, class_name = ?, "
                + "user = ?, time_stamp = ?, widget_id = ?, width = ?, height = ?, label = ?, normalized_label = ?, flags = ? "
                + "WHERE id = ?");
        statement.bindString(1, widget.packageName);
        statement.bindString(2, widget.componentName);
        statement.bindLong(3, widget.userSerial);
        statement.bindLong(4, widget.itemId);
        statement.bindLong(5, widget.spanX);
        statement.bindLong(6, widget.widthPercent);
        statement.bindLong(7, widget.minHeightDp);
        if (widget.label == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, widget.label);
        }
        if (widget.subtitle == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, widget.subtitle);
        }
        statement.bindLong(10, widget.flags);
        // The id goes last because it fills the WHERE placeholder; a snapshot whose id matches no
        // row changes nothing and raises no error.
        statement.bindLong(11, widget.widgetId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        // One placeholder is added per id, so three ids give "IN (?,?,?)"; an empty list gives "IN
        // ()", which SQLite accepts and which deletes nothing.
        StringBuilder sql = new StringBuilder("DELETE FROM Widget WHERE id IN (");
        for (int i = 0; i < ids.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        for (int i = 0; i < ids.size(); i++) {
            // Placeholders are 1-based, hence i + 1; each Integer is unboxed, so a null entry
            // throws before the transaction starts.
            statement.bindLong(i + 1, ids.get(i));
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // With no WHERE clause this single statement removes every widget row inside one
        // transaction.
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM Widget");
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
