package app.di;

import org.koin.core.module.Module;

public final class MainModule {
   public static final Module appModule;

   static {
      // Runs the module's declaration block on a fresh module instance.
      b.AppModule declaration = b.AppModule.INSTANCE;
      Module module = new Module(false);
      declaration.invoke(module);
      appModule = module;
   }
}
