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
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null);
    ApiClient2 apiClient = (ApiClient2) scope.resolve(null, JvmClassMappingKt.getKotlinClass(ApiClient2.class), null);
    LayoutInflaterHolder layoutInflaterHolder = (LayoutInflaterHolder) scope.resolve(null, JvmClassMappingKt.getKotlinClass(LayoutInflaterHolder.class), null);
    SettingsStore settingsStore = (SettingsStore) scope.resolve(null, JvmClassMappingKt.getKotlinClass(SettingsStore.class), null);
    return new ItemService(preferences, apiClient, layoutInflaterHolder, settingsStore);
  }
}
