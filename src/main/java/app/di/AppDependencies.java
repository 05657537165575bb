/*
 * Bundles six collaborators handed in by the caller into one holder with final fields; the
 * constructor only stores its arguments without checks, so no reference is replaced afterwards.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppDependencies {
    public final Context context;
    public final SharedPreferences preferences;
    public final SettingsStore settingsStore;
    public final AppRegistry layoutStore;
    public final StateValue widgetStore;
    public final NetworkMonitor eventBus;

    public AppDependencies(Context context2, SharedPreferences sharedPreferences, SettingsStore settingsStore2, AppRegistry appRegistry, StateValue stateValue, NetworkMonitor networkMonitor) {
        this.context = context2;
        this.preferences = sharedPreferences;
        this.settingsStore = settingsStore2;
        this.layoutStore = appRegistry;
        this.widgetStore = stateValue;
        this.eventBus = networkMonitor;
    }
}
