package app.di;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * What ItemRepository builds a CachedEntryLoader from for each package change of its kind (a package's apps suspended: their rows
 * are marked 0x100): the scope the task runs in, the model's transaction it changes the items in,
 * the database and the AppEntityFactory source (AppSetup).
 */
public final class ListAdapterFactory {
    public final CoroutineScope scope;
    public final LauncherModel.ItemTransaction dispatchers;
    public final Database database;
    public final AppSetup source;

    public ListAdapterFactory(CoroutineScope scope, LauncherModel.ItemTransaction dispatchers, Database database, AppSetup source) {
        this.scope = scope;
        this.dispatchers = dispatchers;
        this.database = database;
        this.source = source;
    }
}
