/*
 * Supplies a Koin factory function that resolves a Context, a DeviceInfo and a CoroutineScope from
 * the calling scope and passes them, in that order, to a new ContextStore.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextStoreDefinition extends Lambda implements Function2 {
   public static final ContextStoreDefinition INSTANCE = new ContextStoreDefinition();

   public ContextStoreDefinition() {
      // Arity 2 matches Function2: Koin calls invoke with the scope as receiver and a parameter
      // holder second.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new ContextStore(
         (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (DeviceInfo) $this$single.get(JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null, null),
         (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null)
      );
   }
}
