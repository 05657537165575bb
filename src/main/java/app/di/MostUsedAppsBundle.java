package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * What UsageAnalyticsController builds a MostUsedAppsTask from each time the apps' usage is scored
 * again (items added or removed, the user leaving the launcher): the task's five dependencies, in the
 * order of its constructor. The fields keep the names the controller reads them by: the scope the task
 * runs in, the model's transaction it reads the items in, the database with the launch records, the
 * preferences it stores the usage level in and the home model it hands the most used apps to.
 * DefinitionDatabase resolves these five (RegistryAction binds it under MostUsedAppsTask's name).
 */
public final class MostUsedAppsBundle {
    public final CoroutineScope itemUsage;
    public final LauncherModel.ItemTransaction streakStats;
    public final Database usageFlagDiff;
    public final SharedPreferences swipeUsageStats;
    public final Navigator deviceId;

    public MostUsedAppsBundle(CoroutineScope scope, LauncherModel.ItemTransaction transaction, Database database, SharedPreferences preferences, Navigator statsSource) {
        this.itemUsage = scope;
        this.streakStats = transaction;
        this.usageFlagDiff = database;
        this.swipeUsageStats = preferences;
        this.deviceId = statsSource;
    }
}
