/*
 * Koin definition of the yearly review's PreferencesStore: resolves the search settings, shared
 * preferences, channel bus and remote settings from the scope, and passes them in the
 * constructor's order (settingsStore, preferences, eventBus, remoteSettings).
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferencesSourceFactory extends Lambda implements Function2 {
   /**
    * The definition holds no state, so one instance is reused.
    */
   public static final PreferencesSourceFactory INSTANCE = new PreferencesSourceFactory();

   public PreferencesSourceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      // The ParametersHolder is cast but never read. All four lookups are unqualified, and any
      // unbound type makes construction fail here.
      return new PreferencesStore(
         (SettingsStore)$this$single.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null),
         (SharedPreferences)$this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (EventBus)$this$single.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
         (SettingsReader)$this$single.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null)
      );
   }
}
