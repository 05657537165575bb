/*
 * Koin definition lambda that resolves the SaveContext from the Scope and returns its database
 * field instead of creating an object.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FieldProviderFactory extends Lambda implements Function2 {
   public static final FieldProviderFactory INSTANCE = new FieldProviderFactory();

   public FieldProviderFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // The returned value is whatever database holds at the moment of the call, so a null field
      // would be handed back as null.
      return ((SaveContext)$this$factory.get(JvmClassMappingKt.getKotlinClass(SaveContext.class), null, null)).database;
   }
}
