package app.di;

public final class AppModule {
   public static final DefinitionModule appModule;

   static {
      // Runs the module's declaration block on a fresh module instance.
      AppModuleDeclaration declaration = AppModuleDeclaration.INSTANCE;
      DefinitionModule module = new DefinitionModule(false);
      declaration.invoke(module);
      appModule = module;
   }
}
