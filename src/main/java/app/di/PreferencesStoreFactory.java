package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStoreFactory extends Lambda implements Function2 {
  public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

  public PreferencesStoreFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope scope = (Scope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    AppLifecycle appLifecycle = (AppLifecycle) scope.resolve(null, JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null);
    Context context = (Context) scope.resolve(null, JvmClassMappingKt.getKotlinClass(Context.class), null);
    SharedPreferences preferences = (SharedPreferences) scope.resolve(null, JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null);
    SettingsStore settingsStore = (SettingsStore) scope.resolve(null, JvmClassMappingKt.getKotlinClass(SettingsStore.class), null);
    CacheStore cacheStore = (CacheStore) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CacheStore.class), null);
    AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) scope.resolve(null, JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null);
    CoroutineScope coroutineScope = (CoroutineScope) scope.resolve(null, JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null);
    return new RatePromptManager(appLifecycle, context, preferences, settingsStore, cacheStore, analyticsTracker, coroutineScope);
  }
}
