/*
 * Singleton one-argument predicate over ItemWrapper values that returns true unless the wrapped
 * item is a foreground service.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import shared.LambdaBase;

public final class HiddenFilter extends LambdaBase implements Function1 {
   public static final HiddenFilter INSTANCE = new HiddenFilter();

   public HiddenFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      boolean visible;
      // The argument is cast without a check, so a non-ItemWrapper throws ClassCastException.
      if (!((ItemWrapper)o).item.isForegroundService) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }
}
