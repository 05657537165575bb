package app.di;

import android.content.SharedPreferences;

public final class PreferencesStoreFactory extends Lambda implements Function2 {
   public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

   public PreferencesStoreFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return new PreferencesStore(
         (SettingsStore)$this$single.get(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null),
         (SharedPreferences)$this$single.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null),
         (AppEventBus)$this$single.get(null, Reflection.getOrCreateKotlinClass(AppEventBus.class), null),
         (PreferenceReader)$this$single.get(null, Reflection.getOrCreateKotlinClass(PreferenceReader.class), null)
      );
   }
}
