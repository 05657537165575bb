package app.di;

import android.content.Context;

import dralalio.launcher.notification.NotificationController;

public final class ContextNotificationFactory extends Lambda implements Function2 {
    public static final ContextNotificationFactory INSTANCE = new ContextNotificationFactory();

    public ContextNotificationFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new NotificationPresenter((Context) scope.get(null, Reflection.getKotlinClass(Context.class), null), (NotificationController) scope.get(null, Reflection.getKotlinClass(NotificationController.class), null));
    }
}
