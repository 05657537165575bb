package app.di;

/**
 * The home feed model with the settings store, as PreferenceBundleProvider resolves them.
 */
public final class PreferenceBundle {
    public final Navigator dialogRenderer;
    public final SettingsStore settingsStore;

    public PreferenceBundle(Navigator dialogRenderer, SettingsStore settingsStore) {
        this.dialogRenderer = dialogRenderer;
        this.settingsStore = settingsStore;
    }
}
