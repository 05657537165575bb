/*
 * Builds a RatePromptManager from seven scope bindings, AppLifecycle, Context, SharedPreferences,
 * SettingsReader, CacheStore, AnalyticsTracker2 and CoroutineScope, passed in the order they are
 * looked up. Each lookup is by Kotlin class with no qualifier, so the Context and
 * SharedPreferences are whatever default instances the scope binds to those types.
 */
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
    AppLifecycle appLifecycle = (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
    Context context = (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
    SharedPreferences preferences = (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
    // SettingsStoreFactory also requests SettingsReader, so when the scope holds it as one shared
    // binding, the prompt manager and the settings store read through the same reader.
    SettingsReader settingsStore = (SettingsReader) scope.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null);
    CacheStore cacheStore = (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null);
    AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null);
    CoroutineScope coroutineScope = (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
    // A new RatePromptManager is made on each invoke, and any failed lookup above throws before it
    // is constructed.
    return new RatePromptManager(appLifecycle, context, preferences, settingsStore, cacheStore, analyticsTracker, coroutineScope);
  }
}
