/*
 * Assembles a SettingsStore, the object PreferencesControllerFactory requests, from the scope's
 * SharedPreferences, ApiClient2, kotlinx Json instance and SettingsReader.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;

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
    // The Json instance comes from the scope rather than being created here, so the store uses
    // whatever configuration the bound instance carries.
    Json layoutInflaterHolder = (Json) scope.get(JvmClassMappingKt.getKotlinClass(Json.class), null, null);
    SettingsReader settingsStore = (SettingsReader) scope.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null);
    // The arguments follow the lookup order, which must match the SettingsStore constructor's
    // parameter order.
    return new SettingsStore(preferences, apiClient, layoutInflaterHolder, settingsStore);
  }
}
