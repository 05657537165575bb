/*
 * Assembles a HomePresenter from seventeen dependencies looked up in a Koin Scope. invoke casts
 * its first argument to the Scope and its second to a ParametersHolder, which it never reads, so
 * every constructor argument comes from scope definitions rather than from call-site parameters.
 * Java evaluates the arguments left to right, so the lookups run in constructor order. The first
 * type Koin cannot resolve ends the call with an exception before any presenter exists.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.HomePresenter;
import app.HomeSession;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;

public final class CoreServiceFactory extends Lambda implements Function2 {
    /**
     * One shared instance is enough because invoke keeps no fields and builds a new presenter on
     * every call.
     */
    public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();
    
    public CoreServiceFactory() {
        // Arity 2 tells the Kotlin Lambda base that this function takes the Scope and the
        // ParametersHolder.
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Every get passes a null qualifier and null parameters, so Koin returns the unqualified
        // definition bound to each class. The argument order here must stay aligned with
        // HomePresenter's constructor when dependencies are added or removed.
        return new HomePresenter(
            (ProfileRepository) scope.get(JvmClassMappingKt.getKotlinClass(ProfileRepository.class), null, null),
            (SettingsRepository) scope.get(JvmClassMappingKt.getKotlinClass(SettingsRepository.class), null, null),
            (MainScreen) scope.get(JvmClassMappingKt.getKotlinClass(MainScreen.class), null, null),
            (ItemRepository) scope.get(JvmClassMappingKt.getKotlinClass(ItemRepository.class), null, null),
            (ServiceContainer) scope.get(JvmClassMappingKt.getKotlinClass(ServiceContainer.class), null, null),
            (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
            (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
            (HomeSession) scope.get(JvmClassMappingKt.getKotlinClass(HomeSession.class), null, null),
            (AccessDeniedComponents) scope.get(JvmClassMappingKt.getKotlinClass(AccessDeniedComponents.class), null, null),
            (DownloadQueue) scope.get(JvmClassMappingKt.getKotlinClass(DownloadQueue.class), null, null),
            (ActionCallback) scope.get(JvmClassMappingKt.getKotlinClass(ActionCallback.class), null, null),
            (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
            (IconLoader) scope.get(JvmClassMappingKt.getKotlinClass(IconLoader.class), null, null),
            (PopupWidgetController) scope.get(JvmClassMappingKt.getKotlinClass(PopupWidgetController.class), null, null),
            (HapticSettings) scope.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null),
            (AccountManager) scope.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null),
            (NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null)
        );
    }
}
