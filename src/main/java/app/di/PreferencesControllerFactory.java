package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class PreferencesControllerFactory extends LambdaBase implements Function2 {
  public static final PreferencesControllerFactory INSTANCE = new PreferencesControllerFactory();

  public PreferencesControllerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    DependencyScope scope = (DependencyScope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    // Ticker and DatabaseHolder are resolved but not passed to the controller.
    Ticker ticker = (Ticker) scope.resolve(null, Reflection.getOrCreateKotlinClass(Ticker.class), null);
    DialogHost dialogHost = (DialogHost) scope.resolve(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null);
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null);
    CacheStore cacheStore = (CacheStore) scope.resolve(null, Reflection.getOrCreateKotlinClass(CacheStore.class), null);
    ClockProvider4 clockProvider = (ClockProvider4) scope.resolve(null, Reflection.getOrCreateKotlinClass(ClockProvider4.class), null);
    DatabaseHolder databaseHolder = (DatabaseHolder) scope.resolve(null, Reflection.getOrCreateKotlinClass(DatabaseHolder.class), null);
    CoroutineScope3 coroutineScope = (CoroutineScope3) scope.resolve(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null);
    ItemService itemService = (ItemService) scope.resolve(null, Reflection.getOrCreateKotlinClass(ItemService.class), null);
    return new PreferencesController(dialogHost, preferences, cacheStore, clockProvider, coroutineScope, itemService);
  }
}
