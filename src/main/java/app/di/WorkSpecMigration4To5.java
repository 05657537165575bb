/*
 * Moves the database schema from version 4 to 5 by adding two workspec columns.
 */
package app.di;

public final class WorkSpecMigration4To5 extends SchemaMigration {

    public static final WorkSpecMigration4To5 INSTANCE = new WorkSpecMigration4To5();

    public WorkSpecMigration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SqliteDatabaseWrapper db) {
        // SQLite requires a default when a NOT NULL column is added, so existing rows get -1.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
