package app.di;

import dralalio.launcher.dialog.LauncherDialog;

public final class SaveSlotFactory2 extends Lambda implements Function2 {
   public static final SaveSlotFactory2 INSTANCE = new SaveSlotFactory2();

   public SaveSlotFactory2() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return new SaveSlotBinding(
         (PermissionChecker)$this$single.get(null, Reflection.getOrCreateKotlinClass(PermissionChecker.class), null),
         (SlotIndex)$this$single.get(null, Reflection.getOrCreateKotlinClass(SlotIndex.class), null),
         (LauncherDialog)$this$single.get(null, Reflection.getOrCreateKotlinClass(LauncherDialog.class), null),
         (ClockTicker)$this$single.get(null, Reflection.getOrCreateKotlinClass(ClockTicker.class), null),
         (AppScope)$this$single.get(null, Reflection.getOrCreateKotlinClass(AppScope.class), null),
         (AppEventBus)$this$single.get(null, Reflection.getOrCreateKotlinClass(AppEventBus.class), null)
      );
   }
}
