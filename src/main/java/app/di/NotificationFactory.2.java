package app.di;

import dralalio.launcher.notification.NotificationController;

public final class NotificationFactory extends ArityLambda implements BinaryFunction {
   public static final NotificationFactory INSTANCE = new NotificationFactory();

   public NotificationFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      DependencyScope $this$factory = (DependencyScope) scope;
      FactoryParameters it = (FactoryParameters) parameters;
      return new NotificationPresenter((NotificationController)$this$factory.get(null, TypeTokens.typeOf(NotificationController.class), null), (DialogRenderer)$this$factory.get(null, TypeTokens.typeOf(DialogRenderer.class), null), (PopupWidgetController)$this$factory.get(null, TypeTokens.typeOf(PopupWidgetController.class), null));
   }
}
