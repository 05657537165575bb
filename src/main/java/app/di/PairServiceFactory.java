/*
 * Koin definition that builds a PaywallViewModel from a PaywallConfig and an AnalyticsTracker2,
 * each resolved by type from the Scope that Koin passes to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PairServiceFactory extends Lambda implements Function2 {
   /**
    * Shared, stateless instance handed to Koin as the factory function.
    */
   public static final PairServiceFactory INSTANCE = new PairServiceFactory();

   public PairServiceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      // Both lookups run before the constructor, so a lookup that throws stops the view model from
      // being built.
      return new PaywallViewModel(
         (PaywallConfig)scope.get(JvmClassMappingKt.getKotlinClass(PaywallConfig.class), null, null),
         (AnalyticsTracker2)scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null)
      );
   }
}
