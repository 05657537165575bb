package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStoreFactory extends LambdaBase implements Function2 {
  public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

  public PreferencesStoreFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    DependencyScope scope = (DependencyScope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    AppLifecycle appLifecycle = (AppLifecycle) scope.resolve(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null);
    Context context = (Context) scope.resolve(null, Reflection.getOrCreateKotlinClass(Context.class), null);
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null);
    SettingsStore settingsStore = (SettingsStore) scope.resolve(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null);
    CacheStore cacheStore = (CacheStore) scope.resolve(null, Reflection.getOrCreateKotlinClass(CacheStore.class), null);
    AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) scope.resolve(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null);
    CoroutineScope3 coroutineScope = (CoroutineScope3) scope.resolve(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null);
    return new RatePromptManager(appLifecycle, context, preferences, settingsStore, cacheStore, analyticsTracker, coroutineScope);
  }
}
