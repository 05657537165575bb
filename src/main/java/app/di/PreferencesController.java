package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class PreferencesController
{
    public final DialogHost dialog;
    public final SharedPreferences preferences;
    public final CacheStore cache;
    public final PermissionChecker repository;
    public final CoroutineScope3 database;
    public final ItemService session;

    public PreferencesController(DialogHost dialog, SharedPreferences preferences, CacheStore cache, PermissionChecker repository, CoroutineScope3 database, ItemService session)
    {
        this.dialog = dialog;
        this.preferences = preferences;
        this.cache = cache;
        this.repository = repository;
        this.database = database;
        this.session = session;
    }
}
