/*
 * Koin definition that builds a ProPlanDependencies from a RemoteConfig, a PathResolver, an
 * AnalyticsTracker2 and an AppDispatchers, resolved by type in that order from the calling Scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class QuadServiceFactory extends Lambda implements Function2 {
   public static final QuadServiceFactory INSTANCE = new QuadServiceFactory();

   public QuadServiceFactory() {
      // Arity 2 matches the scope and parameters arguments of invoke, the shape Koin expects of a
      // definition function.
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      // These casts throw ClassCastException if invoke is called with other argument types.
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new ProPlanDependencies(
         (RemoteConfig)scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null),
         (PathResolver)scope.get(JvmClassMappingKt.getKotlinClass(PathResolver.class), null, null),
         (AnalyticsTracker2)scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
         (AppDispatchers)scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null)
      );
   }
}
