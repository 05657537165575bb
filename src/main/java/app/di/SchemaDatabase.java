/*
 * Database contract for running SQL, compiling statements, and querying through cursors with
 * optional cancellation. It also covers transactions that are begun, marked successful and ended.
 */
package app.di;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SchemaDatabase extends Closeable {
    void execSQL(String sql);

    SqlStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isOpen();

    void beginImmediateTransaction();

    Cursor rawQuery(SqlQuery sqlQuery);

    Cursor queryWithSignal(SqlQuery sqlQuery, CancellationSignal cancellationSignal);

    boolean isReadOnly();
}
