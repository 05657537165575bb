package app.di;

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
         (LauncherDialog)$this$single.get(null, Reflection.getOrCreateKotlinClass(LauncherDialog.class), null),
         (ColorPalette)$this$single.get(null, Reflection.getOrCreateKotlinClass(ColorPalette.class), null)
      );
   }
}
