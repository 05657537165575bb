/*
 * Assembles a SaveSlotBinding from six dependencies resolved out of the Koin Scope, including a
 * CoroutineScope and an EventBus. No state is kept here; the shared INSTANCE only turns the Scope
 * into a new binding on each invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSlotFactory2 extends Lambda implements Function2 {
   public static final SaveSlotFactory2 INSTANCE = new SaveSlotFactory2();

   public SaveSlotFactory2() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      // Each get resolves by Kotlin class with a null qualifier and null parameters; the bound
      // objects must match these casts, or a ClassCastException follows.
      return new SaveSlotBinding(
         (PermissionChecker)$this$single.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null),
         (SlotIndex)$this$single.get(JvmClassMappingKt.getKotlinClass(SlotIndex.class), null, null),
         (DialogHost)$this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (ClockTicker)$this$single.get(JvmClassMappingKt.getKotlinClass(ClockTicker.class), null, null),
         (CoroutineScope)$this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (EventBus)$this$single.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null)
      );
   }
}
