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
    Ticker ticker = (Ticker) scope.resolve(null, JvmClassMappingKt.getKotlinClass(Ticker.class), null);
    DialogHost dialogHost = (DialogHost) scope.resolve(null, JvmClassMappingKt.getKotlinClass(DialogHost.class), null);
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null);
    CacheStore cacheStore = (CacheStore) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CacheStore.class), null);
    ClockProvider4 clockProvider = (ClockProvider4) scope.resolve(null, JvmClassMappingKt.getKotlinClass(ClockProvider4.class), null);
    DatabaseHolder databaseHolder = (DatabaseHolder) scope.resolve(null, JvmClassMappingKt.getKotlinClass(DatabaseHolder.class), null);
    CoroutineScope coroutineScope = (CoroutineScope) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null);
    ItemService itemService = (ItemService) scope.resolve(null, JvmClassMappingKt.getKotlinClass(ItemService.class), null);
    return new PreferencesController(dialogHost, preferences, cacheStore, clockProvider, coroutineScope, itemService);
  }
}
