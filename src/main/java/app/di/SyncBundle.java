package app.di;

import android.content.SharedPreferences;

/**
 * The tile sync bundle: tile bindings and observer, preferences, clock and app lifecycle, as
 * PreferencesBindingFactory resolves them.
 */
public final class SyncBundle {
    public final TileBindings tileBindings;
    public final TileObserver tileObserver;
    public final SharedPreferences sharedPreferences;
    public final ClockSource2 clockSource2;
    public final AppLifecycle appLifecycle;

    public SyncBundle(TileBindings tileBindings, TileObserver tileObserver, SharedPreferences sharedPreferences, ClockSource2 clockSource2, AppLifecycle appLifecycle) {
        this.tileBindings = tileBindings;
        this.tileObserver = tileObserver;
        this.sharedPreferences = sharedPreferences;
        this.clockSource2 = clockSource2;
        this.appLifecycle = appLifecycle;
    }
}
