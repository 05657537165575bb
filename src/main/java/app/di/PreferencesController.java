package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

import kotlinx.coroutines.CoroutineScope;

/**
 * Groups six collaborators: a dialog host, shared preferences, a cache, a permission checker, a
 * coroutine scope and a settings store. Each is stored once in the constructor and exposed as a
 * final field, with no behaviour of its own.
 */
public final class PreferencesController
{
    public final DialogHost dialog;
    public final SharedPreferences preferences;
    public final CacheStore cache;
    public final PermissionChecker repository;
    public final CoroutineScope database;
    public final SettingsStore session;

    public PreferencesController(DialogHost dialog, SharedPreferences preferences, CacheStore cache, PermissionChecker repository, CoroutineScope database, SettingsStore session)
    {
        this.dialog = dialog;
        this.preferences = preferences;
        this.cache = cache;
        this.repository = repository;
        this.database = database;
        this.session = session;
    }
}
