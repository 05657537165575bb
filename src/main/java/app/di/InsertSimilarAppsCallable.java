/*
 * A Callable that runs the DAO's batch insert on the DAO's own database inside a transaction, and
 * returns Unit once the transaction has been marked successful.
 */
package app.di;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Inserts the rows of SimilarApp (replacing rows with the same key) in one transaction. */
public final class InsertSimilarAppsCallable implements Callable<Unit> {
    public final SimilarAppDao dao;
    public final Collection similarApps;

    public InsertSimilarAppsCallable(SimilarAppDao dao, Collection similarApps) {
        this.dao = dao;
        this.similarApps = similarApps;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert((Iterable) similarApps);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs even when the insert throws; then setTransactionSuccessful was
            // never reached, so the transaction rolls back and no row of the batch is kept.
            dao.database.endTransaction();
        }
    }
}
