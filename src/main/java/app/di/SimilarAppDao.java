/*
 * Room data-access object for the SimilarApp table. Each write is wrapped in a Callable and run
 * through CoroutinesRoom with the in-transaction flag set; the read runs without that flag and
 * with a CancellationSignal. The replace operation instead runs a block inside
 * RoomDatabaseKt.withTransaction, so its steps commit or roll back together. The constructor
 * builds the shared statements and the insert adapter once from the same database, and the
 * callables reuse them.
 */
package app.di;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SimilarAppDao extends StreamSink {
    public final RoomDatabase database;
    public final SimilarAppInsertAdapter insertAdapter;
    public final DeleteByPackageStatement deleteByPackageStatement;
    public final DeleteAllStatement deleteAllStatement;

    public SimilarAppDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new SimilarAppInsertAdapter(database);
        deleteByPackageStatement = new DeleteByPackageStatement(database);
        deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final Object insertSimilarApps(Collection similarApps, Continuation continuation) {
        InsertSimilarAppsCallable callable = new InsertSimilarAppsCallable(this, similarApps);
        return CoroutinesRoom.Companion.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteSimilarAppsByPackage(String forPackageName, Continuation continuation) {
        DeleteSimilarAppsByPackageCallable callable = new DeleteSimilarAppsByPackageCallable(this, forPackageName);
        return CoroutinesRoom.Companion.execute(database, true, callable, continuation);
    }

    @Override
    public final Object replaceSimilarApps(String forPackageName, Collection newSimilarApps, Continuation continuation) {
        ReplaceSimilarAppsBlock block = new ReplaceSimilarAppsBlock(this, forPackageName, newSimilarApps);
        // The whole block runs in one transaction, so the removal and the insertion for the
        // package commit together or not at all.
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    @Override
    public final Object deleteAllSimilarApps(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                SimilarAppDao dao = SimilarAppDao.this;
                SharedSQLiteStatement deleteAllStatement = dao.deleteAllStatement;
                // The statement is shared and must be handed back through release in the finally
                // block, whether or not the delete succeeds.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Only reached when the delete did not throw; without this call,
                    // endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.Companion.execute(database, true, callable, continuation);
    }

    @Override
    public final Object getSimilarApps(String packageName, Continuation continuation) {
        // Selects the rows of one package, sorted by ascending similar_app_index.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ORDER BY similar_app_index\n        ",
                1);
        // A null package name binds SQL NULL, and since a comparison with NULL is never true, the
        // query then returns no rows.
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        CancellationSignal signal = new CancellationSignal();
        SimilarAppsQueryCallable callable = new SimilarAppsQueryCallable(this, query);
        // false means the read is not wrapped in a transaction; the signal lets Room cancel the
        // query if the coroutine is cancelled.
        return CoroutinesRoom.Companion.execute(database, false, signal, callable, continuation);
    }
}
