/*
 * Creates a NotificationOnboardingPresenter wired to the notification controller, the access
 * helper, the event bus and a coroutine scope. All of these are taken from the Koin scope given as
 * the first argument, and INSTANCE, built once in the static block, is the shared factory.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationAccessHelper;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

public final class NotificationServiceFactory2 extends Lambda implements Function2 {
    public static final NotificationServiceFactory2 INSTANCE;
    
    public NotificationServiceFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        // The coroutine scope is found by type alone, with no qualifier, in the same way as the
        // three other services.
        return new NotificationOnboardingPresenter((NotificationController)scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null), (NotificationAccessHelper)scope.get(JvmClassMappingKt.getKotlinClass(NotificationAccessHelper.class), null, null), (EventBus)scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null), (CoroutineScope)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null));
    }
    
    static {
        INSTANCE = new NotificationServiceFactory2();
    }
}
