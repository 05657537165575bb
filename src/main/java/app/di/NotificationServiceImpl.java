package app.di;

/**
 * The purchase screen's holder for the verification state: PurchaseProActivity hands its remoteConfig
 * to the verification panel (SplashVerifier) once a purchase went through; PanelFactory builds it.
 */
public final class NotificationServiceImpl {
    public final RemoteConfig remoteConfig;

    public NotificationServiceImpl(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
