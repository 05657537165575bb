/*
 * Resolves twenty-five collaborators from a Koin scope and hands them, by position, to a new
 * AppContainer. Koin calls invoke with the scope as the first argument and the definition's
 * parameters as the second. Every lookup passes neither a qualifier nor parameters, so each type
 * needs an unqualified definition reachable from that scope. A single missing type stops
 * construction.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the {@link AppContainer} from dependencies resolved in the given scope.
 */
public final class CoreServicesFactory extends Lambda implements Function2 {

  /**
   * Shared instance; the class has no fields, so one object can serve every resolution.
   */
  public static final CoreServicesFactory INSTANCE = new CoreServicesFactory();

  public CoreServicesFactory() {
    // Arity 2 tells Kotlin's Lambda base that this matches Function2's two arguments.
    super(2);
  }

  /**
   * Runs on each resolution of this definition, and each call constructs a fresh AppContainer.
   */
  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    // These casts throw ClassCastException if the arguments are not a Koin Scope and
    // ParametersHolder, in that order.
    Scope scope = (Scope) scopeObject;
    ParametersHolder parameters = (ParametersHolder) parametersObject;
    // Java evaluates the arguments left to right, so every get runs before the constructor. If a
    // definition is absent, Koin's get throws at that type and no AppContainer is created. The
    // order here must stay in step with AppContainer's constructor signature.
    return new AppContainer(
        (ShortcutStore) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null),
        (IconCache) scope.get(JvmClassMappingKt.getKotlinClass(IconCache.class), null, null),
        (ShortcutPinner) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutPinner.class), null, null),
        (DialogOptions) scope.get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null),
        (Storage) scope.get(JvmClassMappingKt.getKotlinClass(Storage.class), null, null),
        (PopupWidgetController) scope.get(JvmClassMappingKt.getKotlinClass(PopupWidgetController.class), null, null),
        (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
        (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
        (ActionRunner) scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
        (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
        (AnalyticsTracker) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null),
        (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
        (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
        (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
        (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
        (InboxController) scope.get(JvmClassMappingKt.getKotlinClass(InboxController.class), null, null),
        (GestureDetectorHolder) scope.get(JvmClassMappingKt.getKotlinClass(GestureDetectorHolder.class), null, null),
        (SyncSessionTracker) scope.get(JvmClassMappingKt.getKotlinClass(SyncSessionTracker.class), null, null),
        (ClipboardBridge) scope.get(JvmClassMappingKt.getKotlinClass(ClipboardBridge.class), null, null),
        (PageLoader) scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null),
        (DialogViewModel) scope.get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null),
        (HapticFeedback2) scope.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null),
        (ActionCallback) scope.get(JvmClassMappingKt.getKotlinClass(ActionCallback.class), null, null),
        (LauncherHandle) scope.get(JvmClassMappingKt.getKotlinClass(LauncherHandle.class), null, null),
        (NotificationFactory) scope.get(JvmClassMappingKt.getKotlinClass(NotificationFactory.class), null, null));
  }
}
