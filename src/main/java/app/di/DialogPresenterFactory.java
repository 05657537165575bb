package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class DialogPresenterFactory extends ArityLambda implements BinaryFunction {
   public static final DialogPresenterFactory INSTANCE = new DialogPresenterFactory();

   public DialogPresenterFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new DialogPresenter((ServiceBundle)$this$factory.get(null, TypeTokens.typeOf(ServiceBundle.class), null), (DialogHost)$this$factory.get(null, TypeTokens.typeOf(DialogHost.class), null), (ErrorReporter)$this$factory.get(null, TypeTokens.typeOf(ErrorReporter.class), null));
   }
}
