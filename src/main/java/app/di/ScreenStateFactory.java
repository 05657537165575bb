package app.di;

public final class ScreenStateFactory extends Lambda implements Function2 {
   public static final ScreenStateFactory INSTANCE = new ScreenStateFactory();

   public ScreenStateFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$factory = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      return new AppSearchRepository(
         (AppDispatchers)$this$factory.get(null, Reflection.getOrCreateKotlinClass(AppDispatchers.class), null),
         (ApiClient)$this$factory.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null),
         (StreamSink)$this$factory.get(null, Reflection.getOrCreateKotlinClass(StreamSink.class), null),
         (ClockSource)$this$factory.get(null, Reflection.getOrCreateKotlinClass(ClockSource.class), null)
      );
   }
}
