package app.di;

import dralalio.launcher.notification.NotificationController;

public final class ToolbarPresenterFactory extends Lambda implements Function2 {
    public static final ToolbarPresenterFactory INSTANCE = new ToolbarPresenterFactory();

    public ToolbarPresenterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new ModelBuilder((ProBenefitPresenter) scope.get(null, Reflection.getKotlinClass(ProBenefitPresenter.class), null), (NotificationController) scope.get(null, Reflection.getKotlinClass(NotificationController.class), null));
    }
}
