package app.di;

/**
 * The home feed model with the settings store, as PreferenceBundleProvider resolves them.
 */
public final class PreferenceBundle {
    public final Navigator navigator;
    public final SettingsStore settingsStore;

    public PreferenceBundle(Navigator navigator, SettingsStore settingsStore) {
        this.navigator = navigator;
        this.settingsStore = settingsStore;
    }
}
