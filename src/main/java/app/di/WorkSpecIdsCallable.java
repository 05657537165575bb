/*
 * Callable that reads work spec ids for one given id into a list owned by the caller and returns
 * the ids that depend on it.
 */
package app.di;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkSpecIdsCallable implements Callable {
    public final WorkStoreHolder workStore;
    public final ArrayList results;
    public final String workSpecId;

    public WorkSpecIdsCallable(WorkStoreHolder workStoreHolder, ArrayList results, String workSpecId) {
        this.workStore = workStoreHolder;
        this.results = results;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object call() {
        WorkDatabase database = workStore.database;
        WorkSpecDao workSpecDao = database.rxMwVqc7pCLTSSolWCDg();
        String workSpecId = this.workSpecId;
        ArrayList workSpecIdAndStatesForName = workSpecDao.getWorkSpecIds(workSpecId);
        // Results are appended, not replaced, so the caller's list keeps any earlier entries.
        results.addAll(workSpecIdAndStatesForName);
        // The dependent ids are the return value, while the other query's output reaches the
        // caller only through results.
        return database.DV0tzQrJP0b56kR().getDependentIds(workSpecId);
    }
}
