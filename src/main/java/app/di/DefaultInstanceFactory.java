/*
 * Creates a QueueTracker on every invoke without looking anything up in the Koin scope, so the
 * tracker gets no injected collaborators.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;


public final class DefaultInstanceFactory extends Lambda implements Function2 {

   public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

   public DefaultInstanceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object args) {
      Scope scope = (Scope) receiver;
      ParametersHolder parameters = (ParametersHolder) args;
      // Each call returns a distinct new instance.
      return new QueueTracker();
   }
}
