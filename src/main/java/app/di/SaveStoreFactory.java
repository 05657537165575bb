package app.di;

import dralalio.launcher.savesystem.Database;

public final class SaveStoreFactory extends Lambda implements Function2 {
   public static final SaveStoreFactory INSTANCE = new SaveStoreFactory();

   public SaveStoreFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return ((Database)$this$single.get(null, Reflection.getOrCreateKotlinClass(Database.class), null)).getSaveStore();
   }
}
