/*
 * Supplies a fresh EmptyState each time Koin invokes it, taking nothing from the Scope or the call
 * parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EmptyStateFactory extends Lambda implements Function2 {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      // The 2 is the lambda's arity: a receiver Scope and a ParametersHolder.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$factory = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return new EmptyState();
   }
}
