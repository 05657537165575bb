/*
 * Groups nine collaborators, from the cache store and database to the package manager, in final
 * fields set once by the constructor. It has no behaviour of its own.
 */
package app.di;

import app.Dispatcher2;
import kotlinx.coroutines.CoroutineScope;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class SaveService {
    public final CacheStore core;
    public final Dispatcher2 iconRepository;
    public final CoroutineScope appsRepository;
    public final ModelApi shortcutManager;
    public final Database database;
    public final ActivityInfoResolver repository;
    public final Navigator backupManager;
    public final AppSetup analytics;
    public final PackageManager packageManager;

    /**
     * Arguments are stored in parameter order without checks. Several field names differ from
     * their types; for example, iconRepository holds a Dispatcher2, so wire by type.
     */
    public SaveService(CacheStore core, Dispatcher2 iconRepository, CoroutineScope appsRepository,
            ModelApi shortcutManager, Database database, ActivityInfoResolver repository,
            Navigator backupManager, AppSetup analytics, PackageManager packageManager) {
        this.core = core;
        this.iconRepository = iconRepository;
        this.appsRepository = appsRepository;
        this.shortcutManager = shortcutManager;
        this.database = database;
        this.repository = repository;
        this.backupManager = backupManager;
        this.analytics = analytics;
        this.packageManager = packageManager;
    }
}
