package app.di;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;

public final class NotificationServicesFactory extends Lambda implements Function2 {
    public static final NotificationServicesFactory INSTANCE;

    public NotificationServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        return new NotificationService((Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (DialogHost) scope.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null), (HapticFeedback) scope.get(null, Reflection.getOrCreateKotlinClass(HapticFeedback.class), null), (AppDispatchers) scope.get(null, Reflection.getOrCreateKotlinClass(AppDispatchers.class), null), (TimeSource) scope.get(null, Reflection.getOrCreateKotlinClass(TimeSource.class), null), (CoroutineScope) scope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope.class), null), (NotificationController) scope.get(null, Reflection.getOrCreateKotlinClass(NotificationController.class), null), (Billing) scope.get(null, Reflection.getOrCreateKotlinClass(Billing.class), null));
    }

    static {
        NotificationServicesFactory instance = new NotificationServicesFactory();
        INSTANCE = instance;
    }
}
