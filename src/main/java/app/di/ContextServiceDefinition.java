/*
 * Supplies a Koin factory function that builds an AssistantHooks from four dependencies. Each
 * dependency is resolved out of the scope the function is invoked with, so each call yields
 * whatever instances the container then hands back.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextServiceDefinition extends Lambda implements Function2 {
   /**
    * Shared stateless instance: the lambda keeps no fields, so one object can serve every
    * registration.
    */
   public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

   public ContextServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new AssistantHooks(
         (AppSearchRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(AppSearchRepository.class), null, null),
         (Serializer) $this$single.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null),
         (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (ThumbnailCache) $this$single.get(JvmClassMappingKt.getKotlinClass(ThumbnailCache.class), null, null)
      );
   }
}
