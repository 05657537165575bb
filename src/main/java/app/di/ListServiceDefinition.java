/*
 * Supplies a Koin factory function that builds an AnimationSettings from nine dependencies,
 * including a DialogViewModel and a NotificationController. Each dependency is resolved by type
 * from the scope given to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

public final class ListServiceDefinition extends Lambda implements Function2 {
   /**
    * Single shared instance: the class has no fields, so reusing it across calls keeps no state
    * between them.
    */
   public static final ListServiceDefinition INSTANCE = new ListServiceDefinition();

   public ListServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$viewModel = (Scope) receiver;
      // Dependencies are fetched in argument order, Clock2 first and NotificationPresenter last;
      // if one lookup fails, those after it are never resolved and no AnimationSettings is
      // created.
      return new AnimationSettings(
         (Clock2) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(Clock2.class), null, null),
         (NotificationController) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null),
         (NotificationResolver) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(NotificationResolver.class), null, null),
         (ChannelSpec) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ChannelSpec.class), null, null),
         (ToolbarPresenter) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ToolbarPresenter.class), null, null),
         (NotificationSetup) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(NotificationSetup.class), null, null),
         (DialogViewModel) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null),
         (ServiceBinding) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ServiceBinding.class), null, null),
         (NotificationPresenter) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(NotificationPresenter.class), null, null)
      );
   }
}
