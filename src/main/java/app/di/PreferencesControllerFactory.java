/*
 * Builds a PreferencesController from the scope's DialogHost, SharedPreferences, CacheStore,
 * PermissionChecker, CoroutineScope and SettingsStore, in that constructor order. SettingsStore is
 * the type SettingsStoreFactory constructs. All lookups are by Kotlin class with no qualifier or
 * parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class PreferencesControllerFactory extends Lambda implements Function2 {
  public static final PreferencesControllerFactory INSTANCE = new PreferencesControllerFactory();

  public PreferencesControllerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope scope = (Scope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    // Ticker and DatabaseHolder are resolved but not passed to the controller.
    ItemsModel ticker = (ItemsModel) scope.get(JvmClassMappingKt.getKotlinClass(ItemsModel.class), null, null);
    // Every lookup in this method runs on each invoke. A missing binding for any of the eight
    // types makes construction throw, as does a bound object that fails its cast, such as the
    // DatabaseHolder key cast to app.EventBus.
    DialogHost dialogHost = (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
    SharedPreferences preferences = (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
    CacheStore cacheStore = (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null);
    // This PermissionChecker becomes the controller's fourth constructor argument.
    PermissionChecker clockProvider = (PermissionChecker) scope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null);
    // The key DatabaseHolder is bound to the database's save cache (RegistryAction, DatabaseFactory)
    app.EventBus databaseHolder = (app.EventBus) scope.get(JvmClassMappingKt.getKotlinClass(DatabaseHolder.class), null, null);
    CoroutineScope coroutineScope = (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
    SettingsStore itemService = (SettingsStore) scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null);
    // The argument order must match the constructor: dialog host, preferences, cache, permission
    // checker, coroutine scope, settings store.
    return new PreferencesController(dialogHost, preferences, cacheStore, clockProvider, coroutineScope, itemService);
  }
}
