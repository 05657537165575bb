package app.di;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * What ItemRepository builds a DatabaseLoadTask from for each package change of its kind (a package
 * removed: its rows go): the scope the task runs in, the model's transaction it changes the items
 * in and the database.
 */
public final class SortOrder {
    public final CoroutineScope scope;
    public final LauncherModel.ItemTransaction dispatchers;
    public final Database database;

    public SortOrder(CoroutineScope scope, LauncherModel.ItemTransaction dispatchers, Database database) {
        this.scope = scope;
        this.dispatchers = dispatchers;
        this.database = database;
    }
}
