package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class ScreenModelFactory extends LambdaBase implements Function2 {
  public static final ScreenModelFactory INSTANCE = new ScreenModelFactory();

  public ScreenModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    DependencyScope scope = (DependencyScope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    DialogHost dialogHost = (DialogHost) scope.resolve(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null);
    AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) scope.resolve(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null);
    UsageAnalyticsController usageAnalyticsController = (UsageAnalyticsController) scope.resolve(null, Reflection.getOrCreateKotlinClass(UsageAnalyticsController.class), null);
    CoroutineScope3 coroutineScope = (CoroutineScope3) scope.resolve(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null);
    OnboardingManager onboardingManager = (OnboardingManager) scope.resolve(null, Reflection.getOrCreateKotlinClass(OnboardingManager.class), null);
    return new ScreenModel(dialogHost, analyticsTracker, usageAnalyticsController, coroutineScope, onboardingManager);
  }
}
