/*
 * Koin definition lambda that builds a new AccessState on each call. It resolves three
 * dependencies from the given Scope, ServiceBundle, DialogHost and ErrorReporter, and passes them
 * in that constructor order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;

public final class DialogPresenterFactory extends Lambda implements Function2 {
   public static final DialogPresenterFactory INSTANCE = new DialogPresenterFactory();

   public DialogPresenterFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope $this$factory = (Scope) scope;
      ParametersHolder it = (ParametersHolder) parameters;
      // Each get passes no qualifier and no parameters, so only the default binding of each type
      // is used. If any type has no binding, the lookup fails and no AccessState is built.
      return new AccessState((ServiceBundle)$this$factory.get(JvmClassMappingKt.getKotlinClass(ServiceBundle.class), null, null), (DialogHost)$this$factory.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (ErrorReporter)$this$factory.get(JvmClassMappingKt.getKotlinClass(ErrorReporter.class), null, null));
   }
}
