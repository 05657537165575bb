/*
 * Koin definition lambda that assembles a NotificationAccessHelper from eight scope dependencies
 * and ignores the call parameters. One of these is Dispatcher2, the type CompositeServiceFactory
 * builds. DialogHost and AnalyticsTracker2 are inputs to both factories, so they come from the
 * same scope definitions.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationAccessHelper;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.savesystem.Database;
import app.Dispatcher2;

public final class NotificationServiceFactory extends Lambda<NotificationAccessHelper> implements Function2<Scope, ParametersHolder, NotificationAccessHelper> {
    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory();

    public NotificationServiceFactory() {
        super(2);
    }

    @Override
    public final NotificationAccessHelper invoke(Scope scope, ParametersHolder params) {
        // Arguments are resolved left to right in constructor order. With no qualifier, each
        // lookup takes the scope's default definition of that type, and any missing one stops
        // construction with a Koin exception.
        return new NotificationAccessHelper((NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null
        ), (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null
        ), (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null
        ), (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null
        ), (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null
        ), (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null
        ), (Dispatcher2) scope.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null
        ), (MessagingResolver) scope.get(JvmClassMappingKt.getKotlinClass(MessagingResolver.class), null, null
        ));
    }
}
