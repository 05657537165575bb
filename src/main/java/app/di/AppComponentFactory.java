package app.di;

import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

public final class AppComponentFactory extends Lambda implements Function2 {
    public static final AppComponentFactory INSTANCE = new AppComponentFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        return new AppComponents((ComponentRegistry.Factory) _this.get(null, Reflection.getOrCreateKotlinClass(ComponentRegistry.Factory.class), null), (ApplicationSource) _this.get(null, Reflection.getOrCreateKotlinClass(ApplicationSource.class), null), (HapticFeedback) _this.get(null, Reflection.getOrCreateKotlinClass(HapticFeedback.class), null), (ComponentHolder) _this.get(null, Reflection.getOrCreateKotlinClass(ComponentHolder.class), null), (NotificationController) _this.get(null, Reflection.getOrCreateKotlinClass(NotificationController.class), null), (NotificationOnboardingPresenter) _this.get(null, Reflection.getOrCreateKotlinClass(NotificationOnboardingPresenter.class), null), (AppListViewModel) _this.get(null, Reflection.getOrCreateKotlinClass(AppListViewModel.class), null), (ActionRouter) _this.get(null, Reflection.getOrCreateKotlinClass(ActionRouter.class), null), (AppLifecycle) _this.get(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null), (OnboardingState) _this.get(null, Reflection.getOrCreateKotlinClass(OnboardingState.class), null), (DialogRenderer) _this.get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null), (UsageAnalyticsController) _this.get(null, Reflection.getOrCreateKotlinClass(UsageAnalyticsController.class), null), (HapticSettings) _this.get(null, Reflection.getOrCreateKotlinClass(HapticSettings.class), null), (ProBenefitPresenter) _this.get(null, Reflection.getOrCreateKotlinClass(ProBenefitPresenter.class), null), (MorningModeController) _this.get(null, Reflection.getOrCreateKotlinClass(MorningModeController.class), null), (MorningModeScheduler) _this.get(null, Reflection.getOrCreateKotlinClass(MorningModeScheduler.class), null), (LauncherDependencies) _this.get(null, Reflection.getOrCreateKotlinClass(LauncherDependencies.class), null));
    }

    public AppComponentFactory() {
        super(2);
    }
}
