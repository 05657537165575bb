/*
 * Supplies a Koin factory function that builds a CollectorConfig from seven dependencies,
 * including a DialogPayload nested in BaseDialog. Each dependency is resolved by type from the
 * scope handed to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;

public final class DialogServiceDefinition extends Lambda implements Function2 {
   public static final DialogServiceDefinition INSTANCE = new DialogServiceDefinition();

   public DialogServiceDefinition() {
      super(2);
   }

   /**
    * Every get passes a null qualifier and null parameters, so each lookup selects the unqualified
    * definition registered for that type; Koin raises an error if none exists.
    */
   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$single = (Scope) receiver;
      // Arguments are positional and must match the CollectorConfig constructor order exactly.
      return new CollectorConfig(
         (BaseDialog.DialogPayload) $this$single.get(JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class), null, null),
         (ChannelSpec) $this$single.get(JvmClassMappingKt.getKotlinClass(ChannelSpec.class), null, null),
         (TimeTextFormatter) $this$single.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
         (Clock2) $this$single.get(JvmClassMappingKt.getKotlinClass(Clock2.class), null, null),
         (IconLoader) $this$single.get(JvmClassMappingKt.getKotlinClass(IconLoader.class), null, null),
         (ActionCallback) $this$single.get(JvmClassMappingKt.getKotlinClass(ActionCallback.class), null, null),
         (HapticSettings) $this$single.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null)
      );
   }
}
