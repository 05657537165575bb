package app.di;

public final class QuadServiceFactory extends LambdaBase implements Function2 {
   public static final QuadServiceFactory INSTANCE = new QuadServiceFactory();

   public QuadServiceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      return new ProPlanDependencies(
         (RemoteConfig)scope.get(null, TypeKeys.keyOf(RemoteConfig.class), null),
         (PathResolver)scope.get(null, TypeKeys.keyOf(PathResolver.class), null),
         (AnalyticsTracker2)scope.get(null, TypeKeys.keyOf(AnalyticsTracker2.class), null),
         (AppDispatchers)scope.get(null, TypeKeys.keyOf(AppDispatchers.class), null)
      );
   }
}
