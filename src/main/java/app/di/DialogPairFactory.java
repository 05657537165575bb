/*
 * Builds a BaseDialog.DialogPayload by resolving a DialogHost and a ColorPalette2 from the
 * receiving Koin Scope and passing them to its constructor; the shared INSTANCE holds no state.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.BaseDialog;

public final class DialogPairFactory extends Lambda implements Function2 {
   public static final DialogPairFactory INSTANCE = new DialogPairFactory();

   public DialogPairFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      // Each get passes no qualifier and no parameters, so the default binding for that class is
      // returned.
      return new BaseDialog.DialogPayload(
         (DialogHost)$this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (ColorPalette2)$this$single.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null)
      );
   }
}
