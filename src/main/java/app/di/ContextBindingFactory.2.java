package app.di;

import android.content.Context;

public final class ContextBindingFactory extends Lambda implements Function2 {
   public static final ContextBindingFactory INSTANCE = new ContextBindingFactory();

   public ContextBindingFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return new ShortcutHost(
         (UserHandleHelper)$this$single.get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null),
         (Context)$this$single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null),
         (AppScope)$this$single.get(null, Reflection.getOrCreateKotlinClass(AppScope.class), null),
         (AppClock)$this$single.get(null, Reflection.getOrCreateKotlinClass(AppClock.class), null),
         (FileStore)$this$single.get(null, Reflection.getOrCreateKotlinClass(FileStore.class), null),
         (Notifier)$this$single.get(null, Reflection.getOrCreateKotlinClass(Notifier.class), null)
      );
   }
}
