package app.di;

import android.content.Context;

public final class MainModuleFactory extends ArityLambda implements BinaryFunction {
   public static final MainModuleFactory INSTANCE = new MainModuleFactory();

   public MainModuleFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new WidgetHostManager((Context)$this$factory.get(null, TypeTokens.typeOf(Context.class), null), (UserHandleHelper)$this$factory.get(null, TypeTokens.typeOf(UserHandleHelper.class), null), (AppLifecycle)$this$factory.get(null, TypeTokens.typeOf(AppLifecycle.class), null), (CoroutineScope3)$this$factory.get(null, TypeTokens.typeOf(CoroutineScope3.class), null), (ContextProvider)$this$factory.get(null, TypeTokens.typeOf(ContextProvider.class), null), (ImageCache)$this$factory.get(null, TypeTokens.typeOf(ImageCache.class), null), (ThemeProvider)$this$factory.get(null, TypeTokens.typeOf(ThemeProvider.class), null));
   }
}
