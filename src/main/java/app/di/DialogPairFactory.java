package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.LauncherDialog;
import dralalio.launcher.dialog.DialogPayload;

public final class DialogPairFactory extends Lambda implements Function2 {
   public static final DialogPairFactory INSTANCE = new DialogPairFactory();

   public DialogPairFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return new DialogPayload(
         (LauncherDialog)$this$single.get(JvmClassMappingKt.getKotlinClass(LauncherDialog.class), null, null),
         (ColorPalette)$this$single.get(JvmClassMappingKt.getKotlinClass(ColorPalette.class), null, null)
      );
   }
}
