package app.di;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationAccessHelper;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.savesystem.Database;

public final class NotificationServiceFactory extends Lambda implements Function2<Scope, ParametersHolder, NotificationAccessHelper> {
    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory();

    public NotificationServiceFactory() {
        super(2);
    }

    @Override
    public final NotificationAccessHelper invoke(Scope scope, ParametersHolder params) {
        return new NotificationAccessHelper((NotificationController) scope.get(
            null,
            Reflection.factory(NotificationController.class),
            null
        ), (DialogHost) scope.get(
            null,
            Reflection.factory(DialogHost.class),
            null
        ), (AnalyticsTracker) scope.get(
            null,
            Reflection.factory(AnalyticsTracker.class),
            null
        ), (Database) scope.get(
            null,
            Reflection.factory(Database.class),
            null
        ), (UserHandleHelper) scope.get(
            null,
            Reflection.factory(UserHandleHelper.class),
            null
        ), (Context) scope.get(
            null,
            Reflection.factory(Context.class),
            null
        ), (OnboardingManager) scope.get(
            null,
            Reflection.factory(OnboardingManager.class),
            null
        ), (MessagingResolver) scope.get(
            null,
            Reflection.factory(MessagingResolver.class),
            null
        ));
    }
}
