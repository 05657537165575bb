package app.di;

import android.content.SharedPreferences;

public final class PreferencesFactory extends ArityLambda implements BinaryFunction {
   public static final PreferencesFactory INSTANCE = new PreferencesFactory();

   public PreferencesFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new ThemedIconsController((CacheStore4)$this$factory.get(null, TypeTokens.typeOf(CacheStore4.class), null), (CoroutineScopeHolder)$this$factory.get(null, TypeTokens.typeOf(CoroutineScopeHolder.class), null), (Clock2)$this$factory.get(null, TypeTokens.typeOf(Clock2.class), null), (ShortcutRepository)$this$factory.get(null, TypeTokens.typeOf(ShortcutRepository.class), null), (SharedPreferences)$this$factory.get(null, TypeTokens.typeOf(SharedPreferences.class), null), (SettingsStore)$this$factory.get(null, TypeTokens.typeOf(SettingsStore.class), null), (AppRegistry)$this$factory.get(null, TypeTokens.typeOf(AppRegistry.class), null), (ServiceComponents)$this$factory.get(null, TypeTokens.typeOf(ServiceComponents.class), null), (ApiClient3)$this$factory.get(null, TypeTokens.typeOf(ApiClient3.class), null), (CoroutineScope3)$this$factory.get(null, TypeTokens.typeOf(CoroutineScope3.class), null), (PageLoader)$this$factory.get(null, TypeTokens.typeOf(PageLoader.class), null), (DialogRenderer)$this$factory.get(null, TypeTokens.typeOf(DialogRenderer.class), null));
   }
}
