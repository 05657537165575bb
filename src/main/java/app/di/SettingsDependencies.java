package app.di;

/**
 * The purchase screen's holder for the unauthorized state: PurchaseProActivity reads its
 * remoteConfig to build the settings panel; ControllerFactory builds it.
 */
public final class SettingsDependencies {
    public final RemoteConfig remoteConfig;

    public SettingsDependencies(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
