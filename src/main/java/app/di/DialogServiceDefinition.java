package app.di;

import dralalio.launcher.dialog.BaseDialog;

public final class DialogServiceDefinition extends LambdaBase implements Function2 {
   public static final DialogServiceDefinition INSTANCE = new DialogServiceDefinition();

   public DialogServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      return new CollectorConfig(
         (BaseDialog.DialogPayload) $this$single.get(null, TypeTokens.typeOf(BaseDialog.DialogPayload.class), null),
         (DialogManager) $this$single.get(null, TypeTokens.typeOf(DialogManager.class), null),
         (TimeTextFormatter) $this$single.get(null, TypeTokens.typeOf(TimeTextFormatter.class), null),
         (Clock) $this$single.get(null, TypeTokens.typeOf(Clock.class), null),
         (ServiceHost) $this$single.get(null, TypeTokens.typeOf(ServiceHost.class), null),
         (ActionCallback) $this$single.get(null, TypeTokens.typeOf(ActionCallback.class), null),
         (HapticSettings) $this$single.get(null, TypeTokens.typeOf(HapticSettings.class), null)
      );
   }
}
