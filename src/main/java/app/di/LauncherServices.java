/*
 * Groups the launcher's shared services so they can be passed as one object.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.savesystem.Database;

public final class LauncherServices {
    public final CoroutineScope core;
    public final SettingsStore settings;
    public final Database database;
    public final ActivityInfoResolver gateway;
    public final ClockSource clock;
    public final ClockProvider logger;

    /**
     * Each argument is stored under the field at the same position. Note that gateway holds the
     * ActivityInfoResolver and logger holds the ClockProvider.
     */
    public LauncherServices(CoroutineScope coroutineScope3, SettingsStore settingsStore, Database database, ActivityInfoResolver activityInfoResolver, ClockSource clockSource, ClockProvider clockProvider) {
        this.core = coroutineScope3;
        this.settings = settingsStore;
        this.database = database;
        this.gateway = activityInfoResolver;
        this.clock = clockSource;
        this.logger = clockProvider;
    }
}
