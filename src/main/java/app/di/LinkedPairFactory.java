package app.di;

public final class LinkedPairFactory extends LambdaBase implements Function2 {
  public static final LinkedPairFactory INSTANCE = new LinkedPairFactory();

  public LinkedPairFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    DependencyScope scope = (DependencyScope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    CoroutineScope3 coroutineScope = (CoroutineScope3) scope.resolve(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null);
    ClockSource clockSource = (ClockSource) scope.resolve(null, Reflection.getOrCreateKotlinClass(ClockSource.class), null);
    return new BackoffPolicyFactory(coroutineScope, clockSource);
  }
}
