package app.di;

import android.content.Context;

public final class ContextStoreDefinition extends LambdaBase implements Function2 {
   public static final ContextStoreDefinition INSTANCE = new ContextStoreDefinition();

   public ContextStoreDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new ContextStore(
         (Context) $this$single.get(null, TypeTokens.typeOf(Context.class), null),
         (DeviceInfo) $this$single.get(null, TypeTokens.typeOf(DeviceInfo.class), null),
         (CoroutineScope3) $this$single.get(null, TypeTokens.typeOf(CoroutineScope3.class), null)
      );
   }
}
