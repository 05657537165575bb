package app.di;

import android.content.SharedPreferences;

public final class ProfileBindingFactory extends Lambda implements Function2 {
   public static final ProfileBindingFactory INSTANCE = new ProfileBindingFactory();

   public ProfileBindingFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return new AccountExpiryHandler(
         (AppEventBus)$this$single.get(null, Reflection.getOrCreateKotlinClass(AppEventBus.class), null),
         (AppDispatchers)$this$single.get(null, Reflection.getOrCreateKotlinClass(AppDispatchers.class), null),
         (AuthClient)$this$single.get(null, Reflection.getOrCreateKotlinClass(AuthClient.class), null),
         (ActionRunner)$this$single.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null),
         (SharedPreferences)$this$single.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null)
      );
   }
}
