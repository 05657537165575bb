package app.di;

import android.content.SharedPreferences;

public final class SettingsStoreFactory extends LambdaBase implements Function2 {
  public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

  public SettingsStoreFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    DependencyScope scope = (DependencyScope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null);
    ApiClient2 apiClient = (ApiClient2) scope.resolve(null, Reflection.getOrCreateKotlinClass(ApiClient2.class), null);
    LayoutInflaterHolder layoutInflaterHolder = (LayoutInflaterHolder) scope.resolve(null, Reflection.getOrCreateKotlinClass(LayoutInflaterHolder.class), null);
    SettingsStore settingsStore = (SettingsStore) scope.resolve(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null);
    return new ItemService(preferences, apiClient, layoutInflaterHolder, settingsStore);
  }
}
