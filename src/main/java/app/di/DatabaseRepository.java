package app.di;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/**
 * The database repository's dependencies: the app scope, database config, database, user profiles and
 * migrator, as DatabaseServiceDefinition resolves them.
 */
public final class DatabaseRepository {
    public final CoroutineScope coroutineScope;
    public final DatabaseConfig databaseConfig;
    public final Database database;
    public final UserHandleHelper userHandleHelper;
    public final DatabaseMigrator databaseMigrator;

    public DatabaseRepository(CoroutineScope coroutineScope, DatabaseConfig databaseConfig, Database database, UserHandleHelper userHandleHelper, DatabaseMigrator databaseMigrator) {
        this.coroutineScope = coroutineScope;
        this.databaseConfig = databaseConfig;
        this.database = database;
        this.userHandleHelper = userHandleHelper;
        this.databaseMigrator = databaseMigrator;
    }
}
