/*
 * Runs the DAO's pooled by-package delete statement for one package name inside a transaction on
 * the DAO's database, returning Unit.
 */
package app.di;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Deletes the SimilarApp rows of one app in one transaction. */
public final class DeleteSimilarAppsByPackageCallable implements Callable<Unit> {
    public final SimilarAppDao dao;
    public final String forPackageName;

    public DeleteSimilarAppsByPackageCallable(SimilarAppDao dao, String forPackageName) {
        this.dao = dao;
        this.forPackageName = forPackageName;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.deleteByPackageStatement.acquire();
        // A null package name is bound as SQL NULL instead of being passed to bindString.
        if (forPackageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, forPackageName);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends and the statement goes back to the pool even if the update
            // throws; in that case the success mark is never set, so the delete is rolled back.
            dao.database.endTransaction();
            dao.deleteByPackageStatement.release(statement);
        }
    }
}
