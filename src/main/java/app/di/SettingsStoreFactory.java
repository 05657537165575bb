package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class SettingsStoreFactory extends Lambda implements Function2 {
  public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

  public SettingsStoreFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope scope = (Scope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    SharedPreferences preferences = (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
    ApiClient2 apiClient = (ApiClient2) scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null);
    LayoutInflaterHolder layoutInflaterHolder = (LayoutInflaterHolder) scope.get(JvmClassMappingKt.getKotlinClass(LayoutInflaterHolder.class), null, null);
    SettingsStore settingsStore = (SettingsStore) scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null);
    return new ItemService(preferences, apiClient, layoutInflaterHolder, settingsStore);
  }
}
