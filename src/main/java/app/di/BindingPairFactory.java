/*
 * Koin definition that builds a BindingPair from the RemoteConfig and LauncherIconCache that the
 * calling Scope resolves. Koin passes a Scope and a ParametersHolder to invoke and gets back the
 * new object.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BindingPairFactory extends Lambda implements Function2 {
   public static final BindingPairFactory INSTANCE = new BindingPairFactory();

   public BindingPairFactory() {
      // Arity 2 tells the Kotlin Lambda base that invoke takes two arguments.
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new BindingPair(
         (RemoteConfig)scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null),
         (LauncherIconCache)scope.get(JvmClassMappingKt.getKotlinClass(LauncherIconCache.class), null, null)
      );
   }
}
