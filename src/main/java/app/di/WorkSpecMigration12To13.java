/*
 * Schema migration from version 12 to 13 that backfills null columns in workspec. A null
 * required_network_type becomes 0, and a null content_uri_triggers becomes a zero-length blob.
 */
package app.di;

public final class WorkSpecMigration12To13 extends BaseMigration {
    public static final WorkSpecMigration12To13 INSTANCE = new WorkSpecMigration12To13();

    public WorkSpecMigration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(SqliteDatabaseWrapper db) {
        db.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        db.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
