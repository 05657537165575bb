package app.di;

import android.os.CancellationSignal;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the SimilarApp table; statements and the insert adapter are built once per
 * database and reused across calls.
 */
public final class SimilarAppDao extends BaseSimilarAppDao {
    public final AppDatabase database;
    public final SimilarAppInsertAdapter insertAdapter;
    public final DeleteByPackageStatement deleteByPackageStatement;
    public final DeleteAllStatement deleteAllStatement;

    public SimilarAppDao(AppDatabase database) {
        this.database = database;
        insertAdapter = new SimilarAppInsertAdapter(database);
        deleteByPackageStatement = new DeleteByPackageStatement(database);
        deleteAllStatement = new DeleteAllStatement(database);
    }

    /**
     * Runs the insert off the calling thread and suspends until it completes.
     */
    @Override
    public final Object insertSimilarApps(Collection similarApps, BaseSimilarAppDao.SuspendCall continuation) {
        InsertSimilarAppsCallable callable = new InsertSimilarAppsCallable(this, similarApps);
        return DatabaseCoroutines.execute(database, callable, continuation);
    }

    @Override
    public final Object deleteSimilarAppsByPackage(String forPackageName, BaseSimilarAppDao.SuspendCall continuation) {
        DeleteSimilarAppsByPackageCallable callable = new DeleteSimilarAppsByPackageCallable(this, forPackageName);
        return DatabaseCoroutines.execute(database, callable, continuation);
    }

    /**
     * Delete and re-insert happen inside one transaction, so readers never see the package with no
     * similar apps in between.
     */
    @Override
    public final Object replaceSimilarApps(String forPackageName, Collection newSimilarApps, DaoCallFrame continuation) {
        ReplaceSimilarAppsBlock block = new ReplaceSimilarAppsBlock(this, forPackageName, newSimilarApps);
        return TransactionRunner.withTransaction(database, block, continuation);
    }

    @Override
    public final Object deleteAllSimilarApps(ResultCallback4<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                SimilarAppDao dao = SimilarAppDao.this;
                SharedStatement deleteAllStatement = dao.deleteAllStatement;
                // The acquired statement must be handed back in the finally block even when the
                // delete throws, or the shared statement stays locked.
                SqlStatementWrapper statement = deleteAllStatement.acquire();
                AppDatabase database = dao.database;
                // The transaction is committed only if setTransactionSuccessful runs; any
                // exception rolls the delete back in endTransaction.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        };
        return DatabaseCoroutines.execute(database, callable, continuation);
    }

    /**
     * Rows come back ordered by similar_app_index, so callers get the list in its stored order.
     */
    @Override
    public final Object getSimilarApps(String packageName, DaoCallFrame continuation) {
        QueryStatement query = QueryStatement.acquire("\n        SELECT *\n        FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ORDER BY similar_app_index\n        ",
                1);
        // A null package binds SQL NULL, and "= NULL" matches no row, so the result is empty.
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(packageName, 1);
        }
        // The signal lets a cancelled coroutine abort the running query.
        CancellationSignal signal = new CancellationSignal();
        SimilarAppsQueryCallable callable = new SimilarAppsQueryCallable(this, query);
        return DatabaseCoroutines.executeCancellable(database, signal, callable, continuation);
    }
}
