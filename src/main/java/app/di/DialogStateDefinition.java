/*
 * Koin definition lambda that ignores both the scope and the parameters and returns a new
 * DialogStateStore on every call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialogStateDefinition extends Lambda implements Function2 {
   public static final DialogStateDefinition INSTANCE = new DialogStateDefinition();

   public DialogStateDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return new DialogStateStore();
   }
}
