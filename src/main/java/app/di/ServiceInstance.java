package app.di;

/**
 * What b/AppModule binds as ServiceInstance (RepositoryFactory2 builds it): the clock source, the icon cache
 * manager and the haptic settings, as its definition hands them over. The class stands nowhere in the first
 * commit; its one holder (WorkspaceController, a settings page's workspace services) calls no member of it.
 */
public final class ServiceInstance {
    public final ClockSource2 clockSource;
    public final CacheStore4 iconCacheManager;
    public final HapticSettings hapticSettings;

    public ServiceInstance(ClockSource2 clockSource, CacheStore4 iconCacheManager, HapticSettings hapticSettings) {
        this.clockSource = clockSource;
        this.iconCacheManager = iconCacheManager;
        this.hapticSettings = hapticSettings;
    }
}
