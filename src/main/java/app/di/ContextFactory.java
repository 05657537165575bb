/*
 * Koin definition lambda that looks up the Context in the resolving Scope and wraps it in a new
 * SlotIndex on each call. The ParametersHolder argument is cast but never read.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextFactory extends Lambda implements Function2 {
   public static final ContextFactory INSTANCE = new ContextFactory();

   public ContextFactory() {
      // Arity 2 matches invoke's two arguments: the Scope first, then the parameters.
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      return new SlotIndex((Context)$this$factory.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
   }
}
