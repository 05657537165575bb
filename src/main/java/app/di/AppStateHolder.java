package app.di;

/**
 * The purchase screen's holder for its dismissed state: PurchaseProActivity reads its
 * remoteConfig to build the panel shown after the flow is dismissed.
 */
public final class AppStateHolder {
    public final RemoteConfig remoteConfig;

    public AppStateHolder(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
