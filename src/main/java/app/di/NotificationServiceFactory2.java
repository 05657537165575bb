package app.di;

import dralalio.launcher.notification.NotificationAccessHelper;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

public final class NotificationServiceFactory2 extends LambdaBase implements Function2 {
    public static final NotificationServiceFactory2 INSTANCE;
    
    public NotificationServiceFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new NotificationOnboardingPresenter((NotificationController)scope.get(null, TypeTokens.of(NotificationController.class), null), (NotificationAccessHelper)scope.get(null, TypeTokens.of(NotificationAccessHelper.class), null), (EventBus)scope.get(null, TypeTokens.of(EventBus.class), null), (CoroutineScope3)scope.get(null, TypeTokens.of(CoroutineScope3.class), null));
    }
    
    static {
        INSTANCE = new NotificationServiceFactory2();
    }
}
