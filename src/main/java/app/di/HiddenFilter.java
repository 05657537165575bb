package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HiddenFilter extends Lambda implements Function1 {
   public static final HiddenFilter INSTANCE = new HiddenFilter();

   public HiddenFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      boolean visible;
      if (!((ItemWrapper)o).item.hidden) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }
}
