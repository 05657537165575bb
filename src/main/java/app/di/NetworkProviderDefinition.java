/*
 * Builds a NetworkProvider from the Koin scope. It resolves an ItemInfo.Payload and a
 * DatabaseSaveManager by Kotlin class, with no qualifier, and passes them in that order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import app.ItemInfo;

public final class NetworkProviderDefinition extends Lambda implements Function2 {
   public static final NetworkProviderDefinition INSTANCE = new NetworkProviderDefinition();

   public NetworkProviderDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      // The lookups run in argument order, and a type missing from the scope makes get throw
      // before the provider exists.
      return new NetworkProvider(
         (ItemInfo.Payload) $this$single.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null),
         (DatabaseSaveManager) $this$single.get(JvmClassMappingKt.getKotlinClass(DatabaseSaveManager.class), null, null)
      );
   }
}
