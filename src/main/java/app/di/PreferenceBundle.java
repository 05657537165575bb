package app.di;

/**
 * The launcher's item lists with the settings store, as PreferenceBundleProvider resolves them.
 */
public final class PreferenceBundle {
    public final DialogRenderer dialogRenderer;
    public final SettingsStore settingsStore;

    public PreferenceBundle(DialogRenderer dialogRenderer, SettingsStore settingsStore) {
        this.dialogRenderer = dialogRenderer;
        this.settingsStore = settingsStore;
    }
}
