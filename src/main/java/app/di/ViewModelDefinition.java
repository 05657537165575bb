package app.di;

public final class ViewModelDefinition extends LambdaBase implements Function2 {
   public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

   public ViewModelDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$viewModel = (Scope) receiver;
      return new DialogController(
         (Ticker) $this$viewModel.get(null, TypeTokens.typeOf(Ticker.class), null),
         (ColorPalette2) $this$viewModel.get(null, TypeTokens.typeOf(ColorPalette2.class), null),
         (QueueTracker) $this$viewModel.get(null, TypeTokens.typeOf(QueueTracker.class), null)
      );
   }
}
