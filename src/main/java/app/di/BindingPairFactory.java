package app.di;

public final class BindingPairFactory extends LambdaBase implements Function2 {
   public static final BindingPairFactory INSTANCE = new BindingPairFactory();

   public BindingPairFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new OptionPlan(
         (RemoteConfig)scope.get(null, TypeKeys.keyOf(RemoteConfig.class), null),
         (JobRunner)scope.get(null, TypeKeys.keyOf(JobRunner.class), null)
      );
   }
}
