package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

/**
 * Builds the {@link AppContainer} from dependencies resolved in the given scope.
 */
public final class CoreServicesFactory extends Lambda implements Function2 {

  public static final CoreServicesFactory INSTANCE = new CoreServicesFactory();

  public CoreServicesFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    return new AppContainer(
        (WorkProfileAppManager) scope.resolve(null, ClassKeys.of(WorkProfileAppManager.class), null),
        (IconCache) scope.resolve(null, ClassKeys.of(IconCache.class), null),
        (ShortcutPinner) scope.resolve(null, ClassKeys.of(ShortcutPinner.class), null),
        (DialogOptions) scope.resolve(null, ClassKeys.of(DialogOptions.class), null),
        (Storage) scope.resolve(null, ClassKeys.of(Storage.class), null),
        (PopupWidgetController) scope.resolve(null, ClassKeys.of(PopupWidgetController.class), null),
        (DialogHost) scope.resolve(null, ClassKeys.of(DialogHost.class), null),
        (AppRegistry) scope.resolve(null, ClassKeys.of(AppRegistry.class), null),
        (ActionRunner) scope.resolve(null, ClassKeys.of(ActionRunner.class), null),
        (UserHandleHelper) scope.resolve(null, ClassKeys.of(UserHandleHelper.class), null),
        (AnalyticsTracker) scope.resolve(null, ClassKeys.of(AnalyticsTracker.class), null),
        (SharedPreferences) scope.resolve(null, ClassKeys.of(SharedPreferences.class), null),
        (AppScope) scope.resolve(null, ClassKeys.of(AppScope.class), null),
        (Context) scope.resolve(null, ClassKeys.of(Context.class), null),
        (DialogRenderer) scope.resolve(null, ClassKeys.of(DialogRenderer.class), null),
        (InboxController) scope.resolve(null, ClassKeys.of(InboxController.class), null),
        (GestureDetectorHolder) scope.resolve(null, ClassKeys.of(GestureDetectorHolder.class), null),
        (SyncSessionTracker) scope.resolve(null, ClassKeys.of(SyncSessionTracker.class), null),
        (ClipboardBridge) scope.resolve(null, ClassKeys.of(ClipboardBridge.class), null),
        (PageLoader) scope.resolve(null, ClassKeys.of(PageLoader.class), null),
        (ProBenefitPresenter) scope.resolve(null, ClassKeys.of(ProBenefitPresenter.class), null),
        (HapticFeedbackHelper) scope.resolve(null, ClassKeys.of(HapticFeedbackHelper.class), null),
        (ActionCallback) scope.resolve(null, ClassKeys.of(ActionCallback.class), null),
        (LauncherHandle) scope.resolve(null, ClassKeys.of(LauncherHandle.class), null),
        (NotificationFactory) scope.resolve(null, ClassKeys.of(NotificationFactory.class), null));
  }
}
