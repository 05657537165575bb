package app.di;

import dralalio.launcher.savesystem.Database;

/**
 * The opened app database, as DatabaseInitializer hands it to the start: its migrations have been
 * registered and it is ready for the DAOs.
 */
public final class FeedSnapshot {
    public final Database database;

    public FeedSnapshot(Database database) {
        this.database = database;
    }
}
