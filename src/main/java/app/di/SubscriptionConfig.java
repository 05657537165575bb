package app.di;

/**
 * The purchase screen's subscription config (PagerScreen's remoteConfig), as ScopeWrapperFactory
 * resolves it: the settings store it is read from.
 */
public final class SubscriptionConfig {
    public final SettingsStore settingsStore;

    public SubscriptionConfig(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }
}
