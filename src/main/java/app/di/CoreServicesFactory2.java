package app.di;

import dralalio.launcher.savesystem.Database;

public final class CoreServicesFactory2 extends ArityLambda implements Function2 {
    public static final CoreServicesFactory2 INSTANCE = new CoreServicesFactory2();

    public CoreServicesFactory2() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the container from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope = (Scope2) scopeArg;
        return new ServiceContainer(
                (VisibilityState.Component) scope.get(null, TypeTokens.keyOf(VisibilityState.Component.class), null),
                (ClockSource2) scope.get(null, TypeTokens.keyOf(ClockSource2.class), null),
                (LogSink) scope.get(null, TypeTokens.keyOf(LogSink.class), null),
                (Serializer) scope.get(null, TypeTokens.keyOf(Serializer.class), null),
                (DeviceInfo) scope.get(null, TypeTokens.keyOf(DeviceInfo.class), null),
                (AppConfig) scope.get(null, TypeTokens.keyOf(AppConfig.class), null),
                (AnalyticsTracker2) scope.get(null, TypeTokens.keyOf(AnalyticsTracker2.class), null),
                (AppLifecycle) scope.get(null, TypeTokens.keyOf(AppLifecycle.class), null),
                (Database) scope.get(null, TypeTokens.keyOf(Database.class), null),
                (SearchRepository) scope.get(null, TypeTokens.keyOf(SearchRepository.class), null),
                (ItemService) scope.get(null, TypeTokens.keyOf(ItemService.class), null),
                (ApiClient2) scope.get(null, TypeTokens.keyOf(ApiClient2.class), null),
                (CacheStore) scope.get(null, TypeTokens.keyOf(CacheStore.class), null),
                (CacheStore4) scope.get(null, TypeTokens.keyOf(CacheStore4.class), null),
                (ThemeProvider) scope.get(null, TypeTokens.keyOf(ThemeProvider.class), null),
                (ClockProvider4) scope.get(null, TypeTokens.keyOf(ClockProvider4.class), null),
                (SearchEngineCatalog) scope.get(null, TypeTokens.keyOf(SearchEngineCatalog.class), null)
        );
    }
}
