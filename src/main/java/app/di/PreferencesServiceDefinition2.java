package app.di;

import android.content.SharedPreferences;

public final class PreferencesServiceDefinition2 extends LambdaBase implements Function2 {
   public static final PreferencesServiceDefinition2 INSTANCE = new PreferencesServiceDefinition2();

   public PreferencesServiceDefinition2() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new ClockSource(
         (CoroutineScope3) $this$single.get(null, TypeTokens.typeOf(CoroutineScope3.class), null),
         (PreferenceStore) $this$single.get(null, TypeTokens.typeOf(PreferenceStore.class), null),
         (PreferenceFactory) $this$single.get(null, TypeTokens.typeOf(PreferenceFactory.class), null),
         (ContextServiceImpl) $this$single.get(null, TypeTokens.typeOf(ContextServiceImpl.class), null),
         (TimeTextFormatter) $this$single.get(null, TypeTokens.typeOf(TimeTextFormatter.class), null),
         (SharedPreferences) $this$single.get(null, TypeTokens.typeOf(SharedPreferences.class), null)
      );
   }
}
