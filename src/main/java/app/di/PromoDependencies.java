package app.di;

/**
 * The remote config that the purchase screen's promotions read; WrapperServiceDefinition builds it.
 */
public final class PromoDependencies {
    public final RemoteConfig remoteConfig;

    public PromoDependencies(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
