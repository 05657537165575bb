/*
 * Bundles nine dependencies, among them the Database, a PackageManager and SharedPreferences, into
 * one holder whose public final fields are set once in the constructor; it has no behaviour of its
 * own, so callers read the field they need directly.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class TaskRunner2 {
    public final ActivityInfoResolver logger;
    public final CoroutineScope appCache;
    public final LauncherModel.ItemTransaction settings;
    public final Database database;
    public final UserHandleHelper network;
    public final AppSetup analytics;
    public final ClockProvider crashReporter;
    public final PackageManager packageManager;
    public final SharedPreferences sharedPreferences;

    /**
     * Each argument is stored unchanged in the field at the same position, so packageManager1 and
     * preferences land in packageManager and sharedPreferences.
     */
    public TaskRunner2(ActivityInfoResolver logger, CoroutineScope appCache, LauncherModel.ItemTransaction settings, Database database, UserHandleHelper network, AppSetup analytics, ClockProvider crashReporter, PackageManager packageManager1, SharedPreferences preferences) {
        this.logger = logger;
        this.appCache = appCache;
        this.settings = settings;
        this.database = database;
        this.network = network;
        this.analytics = analytics;
        this.crashReporter = crashReporter;
        this.packageManager = packageManager1;
        this.sharedPreferences = preferences;
    }
}
