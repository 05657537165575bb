/*
 * A Koin definition body. invoke takes the resolving scope and the call's parameters, and builds a
 * new NotificationGroupTransform from the NotificationController, Navigator and
 * PopupWidgetController that the scope resolves.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

public final class NotificationPresenterFactory extends Lambda implements Function2 {
   /**
    * One shared instance serves as the definition lambda, and super(2) declares its arity of two.
    */
   public static final NotificationPresenterFactory INSTANCE = new NotificationPresenterFactory();

   public NotificationPresenterFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // Each get passes no qualifier and no parameters, so a type without a matching definition
      // makes Koin throw here.
      return new NotificationGroupTransform((NotificationController)$this$factory.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null), (Navigator)$this$factory.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (PopupWidgetController)$this$factory.get(JvmClassMappingKt.getKotlinClass(PopupWidgetController.class), null, null));
   }
}
