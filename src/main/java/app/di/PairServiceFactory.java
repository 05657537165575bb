package app.di;

public final class PairServiceFactory extends LambdaBase implements Function2 {
   public static final PairServiceFactory INSTANCE = new PairServiceFactory();

   public PairServiceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new PaywallViewModel(
         (PaywallConfig)scope.get(null, TypeKeys.keyOf(PaywallConfig.class), null),
         (AnalyticsTracker2)scope.get(null, TypeKeys.keyOf(AnalyticsTracker2.class), null)
      );
   }
}
