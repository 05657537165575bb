/*
 * Attaches the UUID's string form to the host through TaskBase.attach inside a database
 * transaction, commits it, then dispatches with the host's key, database and callback.
 */
package app.di;

import java.util.UUID;

public final class UuidTask extends TaskBase {
    public final TaskHost host;
    public final UUID uuid;

    public UuidTask(TaskHost host, UUID uuid) {
        super();
        this.host = host;
        this.uuid = uuid;
    }

    @Override
    public final void run() {
        String uuidString;
        TaskHost host = this.host;
        AppDatabase db = host.database;
        db.begin();
        try {
            uuidString = this.uuid.toString();
            TaskBase.attach(host, uuidString);
            db.commit();
        } finally {
            // end runs even when attach throws; then commit is skipped and the dispatch below is
            // never reached.
            db.end();
        }
        TaskDispatcher.dispatch(host.key, host.database, host.callback);
    }
}
