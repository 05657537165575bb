package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class PreferencesServicesFactory extends ArityLambda implements Function2 {
    public static final PreferencesServicesFactory INSTANCE = new PreferencesServicesFactory();

    public PreferencesServicesFactory() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the activity dependencies from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope = (Scope2) scopeArg;
        return new ActivityDependencies(
                (AppRegistry) scope.get(null, TypeTokens.keyOf(AppRegistry.class), null),
                (ActionRunner) scope.get(null, TypeTokens.keyOf(ActionRunner.class), null),
                (PathResolver) scope.get(null, TypeTokens.keyOf(PathResolver.class), null),
                (Clock3) scope.get(null, TypeTokens.keyOf(Clock3.class), null),
                (ApiClient2) scope.get(null, TypeTokens.keyOf(ApiClient2.class), null),
                (RemoteConfig) scope.get(null, TypeTokens.keyOf(RemoteConfig.class), null),
                (AnalyticsTracker2) scope.get(null, TypeTokens.keyOf(AnalyticsTracker2.class), null),
                (HapticFeedback2) scope.get(null, TypeTokens.keyOf(HapticFeedback2.class), null),
                (HapticSettings) scope.get(null, TypeTokens.keyOf(HapticSettings.class), null),
                (ProductRepository) scope.get(null, TypeTokens.keyOf(ProductRepository.class), null),
                (AppDispatchers) scope.get(null, TypeTokens.keyOf(AppDispatchers.class), null),
                (Billing) scope.get(null, TypeTokens.keyOf(Billing.class), null),
                (DialogHost) scope.get(null, TypeTokens.keyOf(DialogHost.class), null),
                (CacheStore) scope.get(null, TypeTokens.keyOf(CacheStore.class), null),
                (AuthService) scope.get(null, TypeTokens.keyOf(AuthService.class), null),
                (WorkProfileAppManager) scope.get(null, TypeTokens.keyOf(WorkProfileAppManager.class), null),
                (SharedPreferences) scope.get(null, TypeTokens.keyOf(SharedPreferences.class), null)
        );
    }
}
