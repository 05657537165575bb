package app.di;

public final class HiddenFilter extends LambdaBase implements SingleArgFunction {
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
