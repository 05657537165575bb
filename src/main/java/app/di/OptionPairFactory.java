/*
 * Koin definition that builds an OptionBundle from an ItemInfo.Payload and a ContextHelperImpl,
 * both resolved by type from the Scope that Koin passes to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.ItemInfo;

public final class OptionPairFactory extends Lambda implements Function2 {
   public static final OptionPairFactory INSTANCE = new OptionPairFactory();

   public OptionPairFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      // The nested ItemInfo.Payload class is itself the lookup key, so a definition must be
      // registered for that nested type.
      return new OptionBundle(
          (ItemInfo.Payload)scope.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null),
          (ContextHelperImpl)scope.get(JvmClassMappingKt.getKotlinClass(ContextHelperImpl.class), null, null)
      );
   }
}
