package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

public final class ListServiceDefinition extends Lambda implements Function2 {
   public static final ListServiceDefinition INSTANCE = new ListServiceDefinition();

   public ListServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$viewModel = (Scope) receiver;
      return new AnimationSettings(
         (Clock2) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(Clock2.class), null, null),
         (NotificationController) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null),
         (ColorPalette2) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null),
         (ChannelSpec) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ChannelSpec.class), null, null),
         (ToolbarPresenter) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ToolbarPresenter.class), null, null),
         (SearchPresenter) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(SearchPresenter.class), null, null),
         (DialogViewModel) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null),
         (ServiceHost) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ServiceHost.class), null, null),
         (NotificationPresenter) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(NotificationPresenter.class), null, null)
      );
   }
}
