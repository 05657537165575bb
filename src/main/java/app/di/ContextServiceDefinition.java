package app.di;

import android.content.Context;

public final class ContextServiceDefinition extends LambdaBase implements Function2 {
   public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

   public ContextServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new AssistantHooks(
         (AppSearchRepository) $this$single.get(null, TypeTokens.typeOf(AppSearchRepository.class), null),
         (Serializer) $this$single.get(null, TypeTokens.typeOf(Serializer.class), null),
         (Context) $this$single.get(null, TypeTokens.typeOf(Context.class), null),
         (ThumbnailCache) $this$single.get(null, TypeTokens.typeOf(ThumbnailCache.class), null)
      );
   }
}
