package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class DialogFactory extends ArityLambda implements BinaryFunction {
   public static final DialogFactory INSTANCE = new DialogFactory();

   public DialogFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new SoundStore((DialogHost)$this$factory.get(null, TypeTokens.typeOf(DialogHost.class), null), (AnalyticsTracker2)$this$factory.get(null, TypeTokens.typeOf(AnalyticsTracker2.class), null));
   }
}
