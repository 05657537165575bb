package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * The save system's repository as SaveRepositoryFactory registers it: the app's coroutine scope,
 * the database and the preferences it works on. No caller of the first commit uses a member of it.
 */
public final class SaveRepository {
    public final CoroutineScope scope;
    public final Database database;
    public final SharedPreferences preferences;

    public SaveRepository(CoroutineScope scope, Database database, SharedPreferences preferences) {
        this.scope = scope;
        this.database = database;
        this.preferences = preferences;
    }
}
