/*
 * Groups four collaborators passed in at construction into public final fields, so they travel as
 * one object; it has no logic of its own.
 */
package app.di;

import android.content.SharedPreferences;

public final class ServiceBundle {

    public final AppLifecycle configStore;
    public final ItemsModel dataSource;
    public final SharedPreferences preferences;
    public final HapticSettings timeSource;

    public ServiceBundle(
            AppLifecycle configStore,
            ItemsModel dataSource,
            SharedPreferences preferences,
            HapticSettings timeSource
    ) {
        this.configStore = configStore;
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.timeSource = timeSource;
    }
}
