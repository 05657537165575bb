package app.di;

import dralalio.launcher.notification.NotificationController;

public final class ListServiceDefinition extends LambdaBase implements Function2 {
   public static final ListServiceDefinition INSTANCE = new ListServiceDefinition();

   public ListServiceDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$viewModel = (Scope) receiver;
      return new AnimationSettings(
         (Clock) $this$viewModel.get(null, TypeTokens.typeOf(Clock.class), null),
         (NotificationController) $this$viewModel.get(null, TypeTokens.typeOf(NotificationController.class), null),
         (ColorPalette) $this$viewModel.get(null, TypeTokens.typeOf(ColorPalette.class), null),
         (ChannelSpec) $this$viewModel.get(null, TypeTokens.typeOf(ChannelSpec.class), null),
         (ToolbarPresenter) $this$viewModel.get(null, TypeTokens.typeOf(ToolbarPresenter.class), null),
         (SearchPresenter) $this$viewModel.get(null, TypeTokens.typeOf(SearchPresenter.class), null),
         (ProBenefitPresenter) $this$viewModel.get(null, TypeTokens.typeOf(ProBenefitPresenter.class), null),
         (ServiceHost) $this$viewModel.get(null, TypeTokens.typeOf(ServiceHost.class), null),
         (NotificationPresenter) $this$viewModel.get(null, TypeTokens.typeOf(NotificationPresenter.class), null)
      );
   }
}
